/*
 * Installs delayed definitions into a Symja ExprEvaluator that derive summary statistics,
 * regression coefficients, correlation values and estimates from the columns of the global $data
 * table. Statistic names read positions of the list returned by the one- or two-variable stats
 * function chosen through NcalcStatFunc. Regression names apply whichever function RegressionFunc
 * names. Nothing is computed at load time; each lookup recomputes, so values follow later changes
 * to $data, NcalcStatFunc or RegressionFunc. FunctionNames holds string names that callers use for
 * some of these and for other evaluator functions.
 */
package app.scripts;

import app.util.Logger;

import org.matheclipse.core.eval.ExprEvaluator;

public class StatScriptLoader {
    /**
     * Call this on the same evaluator that later reads MeanX, EstimateX and the rest. Because
     * every definition is delayed, $data need not be set yet.
     */
    public static void loadStatFunctions(ExprEvaluator mEvaluator) {
        try {
            // Each read of a statistic such as MeanX reruns NcalcStatFuncImpl[] on the current
            // $data and takes one position of its result. That function runs NcalcOneVarStats on
            // the first two columns when NcalcStatFunc equals NcalcOneVarStats, and
            // NcalcTwoVarStats on three columns otherwise. So positions 11 to 13 mean quartiles or
            // MeanY, SumY and SumY2, depending on that choice. Each variance is the square of the
            // matching standard deviation.
            String setup = """
                    
                    \s
                    \s
                    \s
                    \s
                    
                    NcalcStatFuncImpl[] := If[TrueQ[NcalcStatFunc == NcalcOneVarStats],
                        NcalcOneVarStats[Part[Transpose[$data], 1], Part[Transpose[$data], 2]],
                        NcalcTwoVarStats[Part[Transpose[$data], 1], Part[Transpose[$data], 2], Part[Transpose[$data], 3]]
                    ];
                    
                    MeanX := Part[NcalcStatFuncImpl[], 1];
                    SumX := Part[NcalcStatFuncImpl[], 2];
                    SumX2 := Part[NcalcStatFuncImpl[], 3];
                    SumX3 := Part[NcalcStatFuncImpl[], 4];
                    SumX4 := Part[NcalcStatFuncImpl[], 5];
                    SampleStdDevX := Part[NcalcStatFuncImpl[], 6];
                    SampleVarianceX := Power[SampleStdDevX, 2];
                    \s
                    PopulationStdDevX := Part[NcalcStatFuncImpl[], 7];
                    PopulationVarianceX := Power[PopulationStdDevX, 2];
                    NumberOfItems := Part[NcalcStatFuncImpl[], 8];
                    MinX := Part[NcalcStatFuncImpl[], 9];
                    MaxX := Part[NcalcStatFuncImpl[], 10];
                    FirstQuartile := Part[NcalcStatFuncImpl[], 11];
                    StatMedian := Part[NcalcStatFuncImpl[], 12];
                    \s
                    ThirdQuartile := Part[NcalcStatFuncImpl[], 13];
                    NormalizeVariate[x_] := (x - MeanX) / PopulationStdDevX;
                    
                    MeanY := Part[NcalcStatFuncImpl[], 11];
                    SumY := Part[NcalcStatFuncImpl[], 12];
                    SumY2 := Part[NcalcStatFuncImpl[], 13];
                    SumXY := Part[NcalcStatFuncImpl[], 14];
                    SumX2Y := Part[NcalcStatFuncImpl[], 15];
                    SampleStdDevY := Part[NcalcStatFuncImpl[], 16];
                    SampleVarianceY := Power[SampleStdDevY, 2];
                    PopulationStdDevY := Part[NcalcStatFuncImpl[], 17];
                    PopulationVarianceY := Power[PopulationStdDevY, 2];
                    MinY := Part[NcalcStatFuncImpl[], 18];
                    MaxY := Part[NcalcStatFuncImpl[], 19];
                    
                    \s
                    
                    \s
                    \s
                    \s
                    \s
                    \s
                    RegressionFunc := TiLinReg2;
                    RegressionEq := a + b * x;
                    CoefficientA :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          Block[{xList, yList, freq, res},
                            xList = Part[Transpose[$data], 1];
                            yList = Part[Transpose[$data], 2];
                            freq = Part[Transpose[$data], 3];
                            res = RegressionFunc[xList, yList, freq];
                            \s
                            If[SameQ[RegressionFunc, TiQuadReg], Part[res, 3], Part[res, 1]]
                          ]];
                    CoefficientB :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          Block[{xList, yList, freq},
                            xList = Part[Transpose[$data], 1];
                            yList = Part[Transpose[$data], 2];
                            freq = Part[Transpose[$data], 3];
                            Part[RegressionFunc[xList, yList, freq], 2]
                          ]];
                    CoefficientC :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          Block[{xList, yList, freq},
                            xList = Part[Transpose[$data], 1];
                            yList = Part[Transpose[$data], 2];
                            freq = Part[Transpose[$data], 3];
                            Part[RegressionFunc[xList, yList, freq], 1] \s
                          ]];
                    \s
                    RegressionExpression :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          Block[{},
                            Clear[a, b, c, x];
                            If[SameQ[RegressionFunc, TiQuadReg],
                              ReplaceAll[RegressionEq, {a -> CoefficientA, b -> CoefficientB, c -> CoefficientC}],
                              ReplaceAll[RegressionEq, {a -> CoefficientA, b -> CoefficientB}]
                            ]
                          ]];
                    NcalcCorrelationCoefficient :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          Block[{xList, yList, res, freq},
                            xList = Part[Transpose[$data], 1];
                            yList = Part[Transpose[$data], 2];
                            freq = Part[Transpose[$data], 3];
                            res = RegressionFunc[xList, yList, freq];
                            If[SameQ[RegressionFunc, TiQuadReg], Indeterminate, Part[res, 3]]
                          ]];
                    \s
                    NcalcCoefficientOfDetermination :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          Block[{xList, yList, freq, res},
                            xList = Part[Transpose[$data], 1];
                            yList = Part[Transpose[$data], 2];
                            freq = Part[Transpose[$data], 3];
                            res = RegressionFunc[xList, yList, freq];
                            If[SameQ[RegressionFunc, TiQuadReg], Part[res, 4], Part[res, 4]]
                          ]
                        ];
                    \s
                    EstimateX[y_] :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          If[Or[SameQ[RegressionFunc, TiPwrReg], SameQ[RegressionFunc, TiEulerExpReg],
                            SameQ[RegressionFunc, TiExpReg]],
                            Block[{xList, yList, freq, res},
                              xList = Part[Transpose[$data], 1];
                              yList = Part[Transpose[$data], 2];
                              freq = Part[Transpose[$data], 3];
                              res = RegressionFunc[xList, yList, freq];
                              If[SameQ[RegressionFunc, TiPwrReg],
                                \s
                                Power[y / Part[res, 1], 1 / Part[res, 2] ],
                                \s
                                If[SameQ[RegressionFunc, TiEulerExpReg],
                                  (Log[y / Part[res, 1]]) / Part[res, 2],
                                  \s
                                  Log[y / Part[res, 1]] / Log[Part[res, 2]]
                                ]
                              ]
                            ],
                            Block[{res},
                              Clear[x];
                              res = Solve[RegressionExpression == y, x];
                              DebugPrint[res];
                              If[SameQ[Head[res], ConditionalExpression],
                                Part[Part[Normal[res], 1], 2], \s
                                Part[Part[Part[res, 1], 1], 2] \s
                              ]
                            ]
                          ]
                        ];
                    EstimateX2[y_] :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          Block[{res},
                            Clear[x];
                            res = Solve[RegressionExpression == y, x];
                            Part[Part[Part[res, 2], 1], 2]
                          ]
                        ];
                    \s
                    EstimateY[xVal_] :=
                        If[Length[$data] == 0,
                          Throw[ErrorNcalcStatDataEmpty],
                          ReplaceAll[RegressionExpression, {x -> xVal}]
                        ];
                    """;
            // The regression values apply RegressionFunc, TiLinReg2 unless redefined, to the x, y
            // and frequency columns, and throw ErrorNcalcStatDataEmpty when $data is empty. For
            // TiQuadReg, CoefficientA takes result position 3, CoefficientC position 1, and the
            // correlation is Indeterminate. Other fits take a and b from positions 1 and 2.
            // RegressionExpression clears a, b, c and x before substituting the coefficients into
            // RegressionEq.
            mEvaluator.eval(setup);


        } catch (Exception e) {
            // Failures are discarded unless Logger.throwErrors is set; when it is, they propagate
            // wrapped in a RuntimeException.
            if (Logger.throwErrors) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * String names for building evaluator calls. normalizeVariate and the three estimate names
     * match symbols the setup script defines, so calls through them resolve only after
     * loadStatFunctions has run.
     */
    public static class FunctionNames {
        public static String vectorTimes = "VectorTimes";
        public static String vectorDot = "VectorDot";
        public static String matrixTimes = "MatrixTimes";
        public static String listTimes = "ListTimes";
        public static String matrixPower = "NcalcMatrixPower";
        public static String absVector = "AbsVector";
        /**
         * NormalizeVariate gives (x - MeanX) / PopulationStdDevX; for example, x = 7 with mean 5
         * and population deviation 2 gives 1.
         */
        public static String normalizeVariate = "NormalizeVariate";
        /**
         * EstimateX inverts the fit using a and b at result positions 1 and 2: power fits use
         * (y/a)^(1/b), TiEulerExpReg log(y/a)/b, and TiExpReg log(y/a)/log(b). For example, a
         * power fit with a = 2, b = 3 and y = 16 gives 8^(1/3) = 2. Other fits solve
         * RegressionExpression == y and return the first solution's value, unwrapping a
         * ConditionalExpression first.
         */
        public static String estimateX = "EstimateX";
        /**
         * EstimateX2 solves the same equation but returns the second solution's value.
         */
        public static String estimateX2 = "EstimateX2";
        /**
         * EstimateY substitutes the given value for x in RegressionExpression.
         */
        public static String estimateY = "EstimateY";
        public static String randomReal = "RandomReal";
    }
}
