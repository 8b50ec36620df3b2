/*
 * Builds two feedback maps and stores both in DataModel._feedback. One holds the sentences the
 * simplifier rewrites, the other the word forms whose lemma has synonyms.
 */
package belledor.services;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nlp.Parser;
import nlp.Token;
import service.DataModel;
import simplifier.Simplifier;

/** Builds the feedback map that the simplify and synonyms services share; the handler picks what each shows. */
public class StilLettFeedback extends Service {

    public StilLettFeedback(String options) {
        super(options);
    }

    public String getName() {
        return "StilLett-feedback-service";
    }

    protected DataModel process(String document) {
        // Linked maps keep the order of first appearance; a sentence or form that repeats keeps
        // one entry, in its first position.
        Map<String, String> simplification = new LinkedHashMap<>();
        Map<String, List<String>> synonyms = new LinkedHashMap<>();
        for (String sentence : Parser.sentences(document)) {
            String simple = Simplifier.simplify(sentence);
            if (!simple.equals(sentence)) {
                simplification.put(sentence, simple);
            }
        }
        for (Token t : words(document)) {
            List<String> simpler = Simplifier.synonyms(t.lemma);
            if (!simpler.isEmpty()) {
                // The key is the surface form while the lookup used the lemma, so "påbörjar" is
                // listed with the synonyms of "påbörja".
                synonyms.put(t.form, simpler);
            }
        }
        DataModel data = new DataModel();
        data._feedback = new HashMap<>();
        data._feedback.put("_simplification", simplification);
        data._feedback.put("synonym_suggestions", synonyms);
        return data;
    }
}
