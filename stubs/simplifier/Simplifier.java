// Stand-in for the rule-based simplification engine and its synonym lexicon, which no registry serves.
package simplifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Simplifier {

    private static final Map<String, List<String>> synonyms = Map.of("erhålla", List.of("få"), "påbörja",
            List.of("börja"), "samtliga", List.of("alla"));

    /** Splits the sentence at each ", och "; each part ends with the sentence's final mark. */
    public static String simplify(String sentence) {
        String[] parts = sentence.split(", och ");
        String mark = sentence.substring(sentence.length() - 1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            String part = i == 0 ? parts[0] : Character.toUpperCase(parts[i].charAt(0)) + parts[i].substring(1);
            out.add(i < parts.length - 1 && ".!?".contains(mark) ? part + mark : part);
        }
        return String.join(" ", out);
    }

    public static List<String> synonyms(String word) {
        return synonyms.getOrDefault(word, List.of());
    }
}
