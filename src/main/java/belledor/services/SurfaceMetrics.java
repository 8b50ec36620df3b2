/*
 * Computes readability measures from the document's words, punctuation excluded, and its sentence
 * count: mean sentence and word length, LIX, OVIX and a nominal-to-verbal tag ratio.
 */
package belledor.services;

import java.util.List;

import nlp.Parser;
import nlp.Token;
import service.DataModel;

public class SurfaceMetrics extends Service {

    public SurfaceMetrics(String options) {
        super(options);
    }

    public String getName() {
        return "Surface-metrics-service";
    }

    protected DataModel process(String document) {
        List<Token> tokens = words(document);
        double sentences = Parser.sentences(document).size(), words = tokens.size(), letters = 0, longWords = 0,
                nominal = 0, verbal = 0;
        for (Token t : tokens) {
            int length = letters(t.form);
            letters += length;
            longWords += length > 6 ? 1 : 0;
            nominal += is(t, "NN PP PC") ? 1 : 0;
            verbal += is(t, "PN AB VB") ? 1 : 0;
        }
        double distinct = tokens.stream().map(t -> t.form.toLowerCase()).distinct().count();
        DataModel data = new DataModel();
        data._avgSentenceLength = words / sentences;
        data._avgWordLength = letters / words;
        data._lixValue = words / sentences + 100 * longWords / words;
        // When every word form is distinct, the denominator is log(1) = 0, giving Infinity; a
        // single word gives NaN.
        data._ovixValue = Math.log(words) / Math.log(2 - Math.log(distinct) / Math.log(words));
        // Divides the count of NN, PP and PC tags by the count of PN, AB and VB tags: counts of 3
        // and 4 give 0.75.
        data._kixValue = nominal / verbal;
        return data;
    }
}
