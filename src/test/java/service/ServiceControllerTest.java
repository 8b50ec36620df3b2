/*
 * Runs the controller inside a Spring Boot context. One test goes through HTTP with MockMvc; the
 * rest call ServiceController.service directly through serve, which asserts the expected key/value
 * pairs on the returned map. The expected numbers are traced by hand from nlp.Parser's tags and
 * heads.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ServiceControllerTest {

    @Autowired
    MockMvc mvc;

    @Autowired
    ServiceController controller;

    /** Serves the document and checks the answer's values: key, value, key, value… */
    Map<?, ?> serve(String options, String document, Object... expected) {
        Map<?, ?> answer = controller.service(Map.of("options", options, "document", document));
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i + 1], answer.get(expected[i]), (String) expected[i]);
        }
        return answer;
    }

    @Test
    void helloAnswersOverHttpBesideAnUnknownService() throws Exception {
        // The escaped \t becomes a tab once the JSON is decoded. Strict comparison means the
        // answer holds only _answer, so the unknown service adds no key.
        mvc.perform(post("/service").contentType(MediaType.APPLICATION_JSON)
                .content("{\"options\": \"Hello()\\tNoSuchService()\", \"document\": \"Hej!\"}"))
                .andExpect(content().json("{\"_answer\": \"Hello World! You sent: Hej!\"}", true));
    }

    @Test
    void taggersKeepTheSentenceOrder() {
        String text = "Jag läser en bok. Hon läser ett långt brev till Anna. Vi ser att de kommer!";
        List<?> tags = (List<?>) serve("Tagger()", text).get("_tags");
        // The second sentence checks that the parallel tagger kept the order, and the serial
        // tagger must then give the identical list.
        assertEquals("Hon/PN läser/VB ett/DT långt/JJ brev/NN till/PP Anna/PM ./MAD", tags.get(1));
        serve("SerialTagger()", text, "_tags", tags);
    }

    /**
     * LIX is 5.5 + 0, since no word exceeds 6 letters. The OVIX value is built with the same
     * formula as the service, so the check really tests its inputs, 11 and 10.
     */
    @Test
    void surfaceAndLexicalMetrics() {
        // 11 words (10 distinct), 41 letters; NN+PP+PC 3, PN+AB+VB 4; C: jag en hon ett till, D: bok brev,
        // S: läsa läsa lång
        serve("SurfaceMetrics()\tLexicalMetrics()", "Jag läser en bok. Hon läser ett långt brev till Anna.",
                "_avgSentenceLength", 5.5, "_avgWordLength", 41 / 11.0, "_lixValue", 5.5,
                "_ovixValue", Math.log(11) / Math.log(2 - Math.log(10) / Math.log(11)), "_kixValue", 0.75,
                "_SweVocC", 5 / 11.0, "_SweVocD", 2 / 11.0, "_SweVocS", 3 / 11.0, "_SweVocH", 0.0,
                "_SweVocTotal", 10 / 11.0);
    }

    /**
     * Verb arities 5 (vet: Jag, läser, studenten, tidskrift and the full stop), 1 (läser) and 3
     * (köper) fill buckets 5, 1 and 3 and average 3.0. One ET over 5 nominals gives 0.2, and
     * depths 2 and 3 sum to 5.
     */
    @Test
    void structuralMetrics() {
        // Jag>vet(root) att>läser läser>vet(UA) studenten>vet en>tidskrift tidskrift>vet .>vet
        // Kristina>köper(root) ett>hus gammalt>hus hus>köper i>hus(ET) Göteborg>i(PA) .>köper
        // LIX 7 + 100 * 5 / 14 = 42.7
        Map<?, ?> r = serve("StructuralMetrics()",
                "Jag vet att studenten läser en tidskrift. Kristina köper ett gammalt hus i Göteborg.",
                "_numberOfSentences", 2, "_numberOfTokens", 16, "_numberOfWords", 14, "_sentenceLengths", List.of(7, 7),
                "_sentenceLengthSD", 0.0, "_numberOfSyllables", 24, "_avgVerbalArity", 3.0, "_numberOfVerbalRoots", 2,
                "_totalSentenceDepth", 5, "_numberOfDependencies", 14, "_totalDepDistance", 35,
                "_numberOfRightDependencies", 8, "_numberOfSubClauses", 1, "_numberOfRightSubClauses", 1,
                "_avgWordsPerClause", 14 / 3.0, "_numberOfNominalPremodifiers", 3, "_avgNominalPostmodifiers", 0.2,
                "_numberOfPrepComp", 1, "_classValue", 3);
        assertArrayEquals(new int[] {0, 1, 0, 1, 0, 1, 0, 0}, (int[]) r.get("_verbArities"));
    }

    /**
     * One request runs four services. "Hon läser." is unchanged, so it adds no suggestion and no
     * _simplification entry, and none of its words has synonyms.
     */
    @Test
    void stilLettServices() {
        String split = "Vi påbörjar arbetet, och samtliga hjälper till.";
        String simple = "Vi påbörjar arbetet. Samtliga hjälper till.";
        Map<?, ?> synonyms = Map.of("påbörjar", List.of("börja"), "samtliga", List.of("alla"));
        serve("StilLett()\tStilLettFeedback()\tStilLettSimplify()\tStilLettSynonyms()", split + " Hon läser.",
                "simplifiedText", simple + " Hon läser.", "suggestions", List.of(split + " -> " + simple),
                "_simplification", Map.of(split, simple), "_synonym_suggestions", synonyms,
                "_suggestions", Map.of("_simplification", Map.of(split, simple), "synonym_suggestions", synonyms));
    }
}
