/*
 * Tags a document and answers with one string per sentence, each token written as form/tag and
 * separated by spaces. The sentences method is the hook that SerialTaggingService overrides.
 */
package belledor.services;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import nlp.Parser;
import service.DataModel;

public class TaggingService extends Service {

    public TaggingService(String options) {
        super(options);
    }

    public String getName() {
        return "Tagger-service";
    }

    /** The sentences are tagged in parallel; the order is kept. */
    protected Stream<String> sentences(String document) {
        return Parser.sentences(document).parallelStream();
    }

    protected DataModel process(String document) {
        DataModel data = new DataModel();
        // toList keeps encounter order even on a parallel stream, so entry i always belongs to
        // sentence i.
        data._tags = sentences(document)
                .map(s -> Parser.tag(s).stream().map(t -> t.form + "/" + t.pos).collect(Collectors.joining(" ")))
                .collect(Collectors.toList());
        return data;
    }
}
