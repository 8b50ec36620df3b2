/*
 * Simplifies a document sentence by sentence. It returns the rewritten text and, for each sentence
 * the simplifier changed, a suggestion of the form "original -> simplified".
 */
package belledor.services;

import java.util.ArrayList;
import java.util.List;

import nlp.Parser;
import service.DataModel;
import simplifier.Simplifier;

public class StilLett extends Service {

    public StilLett(String options) {
        super(options);
    }

    public String getName() {
        return "StilLett-service";
    }

    protected DataModel process(String document) {
        DataModel data = new DataModel();
        data.suggestions = new ArrayList<>();
        List<String> simplified = new ArrayList<>();
        for (String sentence : Parser.sentences(document)) {
            String simple = Simplifier.simplify(sentence);
            simplified.add(simple);
            if (!simple.equals(sentence)) {
                data.suggestions.add(sentence + " -> " + simple);
            }
        }
        // Joining with one space replaces whatever whitespace separated the sentences in the
        // input.
        data.simplifiedText = String.join(" ", simplified);
        return data;
    }
}
