/*
 * Tests that matrix and vector tokens format their cells, keep those cells and flags through
 * TokenParser.copyToken, and read named values from the repository the config carries. The cells
 * helper builds every cell grid the tests use.
 */
package app.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.statistics.RegressionVariables;
import app.vector.NamedVectorToken;
import app.vector.VectorTokenFactory;
import mathexpr.MemoryRepository;
import tokens.json.TokenParser;

public class MatrixTokenTest {

    /**
     * Each row string is split on commas and each piece is parsed as a decimal expression. Every
     * row gets its own array, so "1,2" and "3,4" give a 2×2 grid, and rows of different lengths
     * would stay ragged.
     */
    private static ExpressionList[][] cells(String... rows) {
        ExpressionList[][] result = new ExpressionList[rows.length][];
        for (int r = 0; r < rows.length; r++) {
            String[] values = rows[r].split(",");
            result[r] = new ExpressionList[values.length];
            for (int c = 0; c < values.length; c++) {
                result[r][c] = ExpressionConverter.parseDecimal(values[c]);
            }
        }
        return result;
    }

    @Test
    public void matrixIsWrittenAndCopiedWithItsCells() {
        EvaluationConfig config = EvaluationConfig.create();
        MatrixToken matrix = MatrixTokenFactory.fromCells(cells("1,2", "3,4"));
        assertEquals("{{1,2},{3,4}}", matrix.formatWith(config));
        // The copy must format the same as the original, which shows that copyToken carries the
        // cells over.
        MatrixToken copy = (MatrixToken) TokenParser.copyToken(matrix);
        assertEquals("{{1,2},{3,4}}", copy.formatWith(config));
        assertTrue(matrix.isMatrix() && matrix.usesBrackets());
        NamedVectorToken vector = VectorTokenFactory.ofMatrix(cells("1,2,3"));
        // The flag is set before the copy, and the copy still formats as a brace list, so the flag
        // is copied as well.
        vector.setNonVector(true);
        NamedVectorToken vectorCopy = (NamedVectorToken) TokenParser.copyToken(vector);
        assertEquals("{1,2,3}", vectorCopy.formatWith(config));
        assertTrue(vectorCopy.isList() && vectorCopy.usesBraces());
    }

    @Test
    public void namedValuesAreReadFromTheConfigsRepository() {
        // The config's printer is swapped for a new memory repository. setMatrix stores the named
        // value there, and formatWith(config) reads it back from that repository.
        EvaluationConfig config = EvaluationConfig.create().setPrinter(MemoryRepository.createRepository());
        MatrixToken named = MatrixTokenFactory.namedMatrix("[J]");
        named.setMatrix(new ArrayExpression(cells("5,6"), true), config.getPrinter());
        assertEquals("{{5,6}}", named.formatWith(config));

        NamedVectorToken list = RegressionVariables.createVector("L9");
        // empty in the global scope, filled in the config's repository
        list.setMatrix(new ArrayExpression(0, 0), MemoryRepository.globalScope);
        // formatWith looks in the config's repository, so it shows {7,8,9} and not the empty value
        // stored in the global scope.
        list.setMatrix(new ArrayExpression(cells("7,8,9"), true), config.getPrinter());
        assertEquals("{7,8,9}", list.formatWith(config));
    }
}
