/*
 * Checks three belledor.tools helpers: OptionsParser's name matching and option stripping, Config
 * lookups, and Logger appending to the error log resource.
 */
package belledor.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import belledor.tools.Config;
import belledor.tools.Logger;
import belledor.tools.OptionsParser;

// Tests of belledor.tools, here to read a service's options.
class ToolsTest {

    @Test
    void optionsParserMatchesLongerNamesFirstAndStripsOnePairOfParentheses() {
        // "StilLettSynonyms" must not match StilLett, and "SerialTagger" must not match Tagger;
        // the unknown name is dropped, leaving four services.
        List<Service> services = new OptionsParser(
                "StilLettSynonyms()\tSerialTagger(a(b))\tTagger()\tNoSuchService()\tLexicalMetrics()")
                .getServiceList();
        assertEquals(List.of("StilLett-synonyms-service", "Serial-Tagger-service", "Tagger-service",
                "Lexical-metrics-service"),
                services.stream().map(Service::getName).collect(Collectors.toList()));
        // Only the outer pair of parentheses is removed, so nested ones survive.
        assertEquals("a(b)", services.get(1).options);
    }

    @Test
    void configFindsPresentKeysOnly() {
        assertEquals("/errorlog.txt", Config.getProperty("errorlog"));
        assertNull(Config.getProperty("nokey"));
    }

    @Test
    void loggerKeepsEveryMessageInOrder() throws Exception {
        new Logger().printToErrLog("first");
        new Logger().printToErrLog("second");
        // Path.of on the resource URI needs the log to be a plain file on the classpath, not an
        // entry inside a jar.
        Path file = Path.of(Logger.class.getResource("/errorlog.txt").toURI());
        assertTrue(Files.readString(file).endsWith("first\nsecond\n"));
    }
}
