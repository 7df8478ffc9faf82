package org.ixmerex.core.reflection.system.ncalcrules;

import static org.junit.Assert.assertEquals;

import app.scripts.StatScriptLoader;
import org.junit.BeforeClass;
import org.junit.Test;
import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;

public class NcalcRulesTest {
    private static ExprEvaluator evaluator;

    @BeforeClass
    public static void loadRules() throws Exception {
        F.await();
        evaluator = new ExprEvaluator(new EvalEngine(true), true, (short) 0);
        Object[] rules = {NcalcRulesCommon.RULES, NcalcRulesAssert.RULES, NcalcRules01.RULES,
                NcalcRules02.RULES, NcalcRules03.RULES, NcalcRules04.RULES, NcalcRules05Statistics.RULES,
                NcalcRulesTrig.RULES, NcalcRulesCw.RULES, Calc84Rules09Finance.RULES};
        StatScriptLoader.loadStatFunctions(evaluator);
    }

    private static String eval(String input) {
        return evaluator.eval(input).toString();
    }

    @Test
    public void appFunctionsEvaluate() {
        assertEquals("1/2", eval("SinDegree(30)"));
        assertEquals("1051/100", eval("FromDms(10,30,36)"));
        assertEquals("3/2", eval("NcalcOneVarStats({1,2,3,4,5})[[11]]"));
    }

    @Test
    public void zeroRateTvmFunctionsAgree() {
        assertEquals("-10", eval("TvmPmt(10,0,100,0,1,1,False)"));
        assertEquals("100", eval("TvmPV(10,0,-10,0,1,1,False)"));
        assertEquals("0", eval("TvmFV(10,0,100,-10,1,1,False)"));
    }

    @Test
    public void failedCheckThrowsItsErrorKey() {
        assertEquals("Hold(Throw(errorargnotnumber))", eval("AssertNumberArg(a)"));
        assertEquals("Hold(Throw(errordimmismatch))", eval("ListTimes({1,2},{1,2,3})"));
    }

    @Test
    public void statScriptReadsTheDataTable() {
        eval("$data={{1,1,1},{2,1,1}}");
        eval("NcalcStatFunc=NcalcOneVarStats");
        assertEquals("3/2", eval("MeanX"));
        assertEquals("2", eval("NumberOfItems"));
    }
}
