package belledor.services;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import nlp.Parser;
import nlp.Token;
import service.DataModel;

public abstract class Service {

    // One pool for all services, so the services of a request run side by side.
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    protected final String options;

    public Service(String options) {
        this.options = options;
    }

    /** The literal that ServiceHandler.extractData compares with ==. */
    public abstract String getName();

    protected abstract DataModel process(String document);

    /**
     * Returns at once; process runs on the shared pool, and an exception it throws comes out of
     * Future.get as an ExecutionException.
     */
    public Future<DataModel> serve(String document) throws InterruptedException, ExecutionException {
        return pool.submit(() -> process(document));
    }

    /** The words of the document, tagged sentence by sentence. */
    protected static List<Token> words(String document) {
        // Tokens keep sentence order across the whole document.
        return Parser.sentences(document).stream().flatMap(s -> Parser.tag(s).stream()).filter(Service::isWord)
                .collect(Collectors.toList());
    }

    /** Words are the tokens that are not punctuation. */
    protected static boolean isWord(Token token) {
        return !is(token, "MAD MID PAD");
    }

    /** Whether the token's tag is one of the space-separated tags. */
    protected static boolean is(Token token, String tags) {
        // Tags must be separated by single spaces; a double space adds an empty tag.
        return Arrays.asList(tags.split(" ")).contains(token.pos);
    }

    protected static int letters(String form) {
        // Only letters count, so "e-post" gives 5 and a number gives 0.
        return form.replaceAll("\\P{L}", "").length();
    }
}
