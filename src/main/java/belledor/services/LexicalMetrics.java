/*
 * Measures the share of a document's words whose lemma appears in swevoc.txt, both overall and per
 * listed category. The list loads once, when the class initializes. process takes the words from
 * Service.words, groups them by their lemma's category and divides each group's count by the word
 * count.
 */
package belledor.services;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import nlp.Token;
import service.DataModel;

public class LexicalMetrics extends Service {

    // swevoc.txt: "lemma<TAB>category", the category being C, D, H, S or K.
    private static final Map<String, String> sweVoc = new BufferedReader(new InputStreamReader(
            LexicalMetrics.class.getResourceAsStream("/swevoc.txt"), StandardCharsets.UTF_8)).lines()
            .map(line -> line.split("\t")).collect(Collectors.toMap(entry -> entry[0], entry -> entry[1]));

    public LexicalMetrics(String options) {
        super(options);
    }

    public String getName() {
        return "Lexical-metrics-service";
    }

    protected DataModel process(String document) {
        List<Token> tokens = words(document);
        double words = tokens.size();
        // Lemmas absent from the list fall under the empty-string key.
        Map<String, Long> counts = tokens.stream()
                .collect(Collectors.groupingBy(t -> sweVoc.getOrDefault(t.lemma, ""), Collectors.counting()));
        DataModel data = new DataModel();
        data._SweVocC = counts.getOrDefault("C", 0L) / words;
        data._SweVocD = counts.getOrDefault("D", 0L) / words;
        data._SweVocH = counts.getOrDefault("H", 0L) / words;
        data._SweVocS = counts.getOrDefault("S", 0L) / words;
        data._SweVocK = counts.getOrDefault("K", 0L) / words;
        // Listed words are all words minus that empty-key group, so 11 words with 1 unlisted lemma
        // give 10/11; a document with no words gives NaN for every ratio.
        data._SweVocTotal = (words - counts.getOrDefault("", 0L)) / words;
        return data;
    }
}
