/*
 * Each engine choice maps to a factory that builds a parser. STANDARD and MICROSOFT both build a
 * MathParser, and NCALCFX builds BuiltinFunctions. Callers get a parser through create().
 */
package app.latex2;

import app.parser.MathParser;
import app.parser.ParserCore;
import app.function.BuiltinFunctions;

import java.util.function.Supplier;

public enum MathEngine {

    STANDARD(MathEngine::createStandard),
    MICROSOFT(MathEngine::createMicrosoft),
    NCALCFX(MathEngine::createNcalcfx);

    private final Supplier<ParserCore> factory;

    MathEngine(Supplier<ParserCore> factory) {
        this.factory = factory;
    }

    private static ParserCore createStandard() {
        return new MathParser();
    }

    private static ParserCore createMicrosoft() {
        return new MathParser();
    }

    private static ParserCore createNcalcfx() {
        return new BuiltinFunctions();
    }

    /**
     * Calls the supplier each time, so every call returns a newly constructed parser rather than a
     * shared one.
     */
    public ParserCore create() {
        return this.factory.get();
    }
}
