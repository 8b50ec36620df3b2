/*
 * Tags like TaggingService, but overrides its sentence source with a sequential stream, so a
 * single thread tags the sentences in document order.
 */
package belledor.services;

import java.util.stream.Stream;

import nlp.Parser;

public class SerialTaggingService extends TaggingService {

    public SerialTaggingService(String options) {
        super(options);
    }

    public String getName() {
        return "Serial-Tagger-service";
    }

    /** The sentences are tagged one after another. */
    protected Stream<String> sentences(String document) {
        return Parser.sentences(document).stream();
    }
}
