/*
 * Evaluates the calculator's own functions through the engine: degree trigonometry, DMS
 * conversion, one-variable statistics, time-value-of-money, argument checks and the stat script
 * that reads $data. Logging is off for the class and restored afterwards, since
 * Logger.loggingEnabled is static.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import static org.junit.Assert.assertEquals;

import app.eval.MathEvaluator;
import app.util.Logger;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.matheclipse.core.eval.ExprEvaluator;

public class NcalcRulesTest {
    private static ExprEvaluator evaluator;

    /**
     * The engine loads every rule class and the stat script when it starts.
     */
    @BeforeClass
    public static void startEngine() {
        Logger.loggingEnabled = false;
        evaluator = MathEvaluator.getInstance().getEvaluator();
    }

    @AfterClass
    public static void restoreLogging() {
        Logger.loggingEnabled = true;
    }

    private static String eval(String input) {
        return evaluator.eval(input).toString();
    }

    @Test
    public void appFunctionsEvaluate() {
        // sin of 30 degrees is exactly 1/2.
        assertEquals("1/2", eval("SinDegree(30)"));
        // 10 + 30/60 + 36/3600 = 10 + 0.5 + 0.01 = 10.51 = 1051/100.
        assertEquals("1051/100", eval("FromDms(10,30,36)"));
        assertEquals("3/2", eval("NcalcOneVarStats({1,2,3,4,5})[[11]]"));
        // The second list is passed along with the data; part 11;;13 takes three entries of the
        // result.
        assertEquals("{1,2,2}", eval("NcalcOneVarStats({1,2,3},{2,3,1})[[11;;13]]"));
    }

    @Test
    public void zeroRateTvmFunctionsAgree() {
        // At rate 0 all three keep pv + n*pmt + fv = 0: 100 + 10*(-10) + 0 = 0, so each solves for
        // the one value left out.
        assertEquals("-10", eval("TvmPmt(10,0,100,0,1,1,False)"));
        assertEquals("100", eval("TvmPV(10,0,-10,0,1,1,False)"));
        assertEquals("0", eval("TvmFV(10,0,100,-10,1,1,False)"));
    }

    @Test
    public void failedCheckThrowsItsErrorKey() {
        // A failed check yields the held Throw with its error key rather than an evaluation error.
        assertEquals("Hold(Throw(errorargnotnumber))", eval("AssertNumberArg(a)"));
        assertEquals("Hold(Throw(errordimmismatch))", eval("ListTimes({1,2},{1,2,3})"));
    }

    @Test
    public void statScriptReadsTheDataTable() {
        // The stat functions read $data and NcalcStatFunc, so both are set before the variables
        // are evaluated; the first column 1, 2 gives a mean of 3/2 over 2 rows.
        eval("$data={{1,1,1},{2,1,1}}");
        eval("NcalcStatFunc=NcalcOneVarStats");
        assertEquals("3/2", eval("MeanX"));
        assertEquals("2", eval("NumberOfItems"));
    }
}
