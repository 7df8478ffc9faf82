/*
 * Holds the symbols, pattern objects and expression builders that the rule classes share, each
 * created once when the class initializes. Symbols come from F.symbol by name and sit in static
 * final fields, so a later change of engine does not refresh them. Patterns are built from those
 * symbols. Each builder wraps F.$ with one symbol as head and the caller's arguments in order, so
 * a rule can write TvmFV(pv, rate) in place of F.$(TvmFV, pv, rate). A final group builds calls
 * whose heads come from S, not from this class's fields.
 */
package org.matheclipse.core.expression;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IPattern;
import org.matheclipse.core.interfaces.ISymbol;

/**
 * The app's own symbols, patterns and builders used by the rule classes in
 * org.matheclipse.core.reflection.system.ncalcrules, the companion of {@link F}. Symbols are made
 * through {@link F#symbol(String)}, so they are the ones the parser of the current engine gives
 * for the same names: load this class while the calculator's engine is current.
 */
public class F2 {

  // rule-set ids, settings, integration methods and the error keys the rules throw
  public static final ISymbol Calc84Rules09Fi = F.symbol("Calc84Rules09Fi");
  /**
   * F.symbol looks up the quoted string, not the field name. Renaming only the field keeps the
   * same symbol, while changing the string yields a different one.
   */
  public static final ISymbol NcalcRulesC = F.symbol("NcalcRulesC");
  /**
   * DebugMode is a symbol like the ids around it, and this class gives it no value.
   */
  public static final ISymbol DebugMode = F.symbol("DebugMode");
  public static final ISymbol PmtBegin = F.symbol("PmtBegin");
  public static final ISymbol PmtEnd = F.symbol("PmtEnd");
  /**
   * GaussKronrod, LegendreGauss and Romberg each have a head further down with the same name plus
   * Integral, so the method symbol and the integral head are separate symbols.
   */
  public static final ISymbol GaussKronrod = F.symbol("GaussKronrod");
  public static final ISymbol LegendreGauss = F.symbol("LegendreGauss");
  public static final ISymbol Romberg = F.symbol("Romberg");
  /**
   * Each error key is an ordinary symbol, and nothing in this class throws, so a key means
   * something only where a rule uses it.
   */
  public static final ISymbol ErrorArgNotBoolean = F.symbol("ErrorArgNotBoolean");
  public static final ISymbol ErrorArgNotInteger = F.symbol("ErrorArgNotInteger");
  public static final ISymbol ErrorArgNotIntegerList = F.symbol("ErrorArgNotIntegerList");
  public static final ISymbol ErrorArgNotList = F.symbol("ErrorArgNotList");
  public static final ISymbol ErrorArgNotNumber = F.symbol("ErrorArgNotNumber");
  public static final ISymbol ErrorArgOutOfRange = F.symbol("ErrorArgOutOfRange");
  public static final ISymbol ErrorDataEmpty = F.symbol("ErrorDataEmpty");
  public static final ISymbol ErrorDataType = F.symbol("ErrorDataType");
  public static final ISymbol ErrorDimMismatch = F.symbol("ErrorDimMismatch");
  public static final ISymbol ErrorDomain = F.symbol("ErrorDomain");
  public static final ISymbol ErrorNcalcStatDataEmpty = F.symbol("ErrorNcalcStatDataEmpty");
  public static final ISymbol ErrorNonSquareMatrix = F.symbol("ErrorNonSquareMatrix");
  /**
   * The error keys are created in the same pass as every other field, during class initialization,
   * so they exist before any rule class can read F2.
   */
  public static final ISymbol ErrorProbabilityInterval = F.symbol("ErrorProbabilityInterval");

  // function heads
  public static final ISymbol AbsVector = F.symbol("AbsVector");
  /**
   * Every head in this block has a builder method of the same name further down. Java keeps fields
   * and methods apart, so both can carry the name.
   */
  public static final ISymbol Approx = F.symbol("Approx");
  /**
   * Angle functions come in pairs, a Degree and a Gradian head for each base name, and each is its
   * own symbol.
   */
  public static final ISymbol ArcSinDegree = F.symbol("ArcSinDegree");
  public static final ISymbol ArcSinGradian = F.symbol("ArcSinGradian");
  public static final ISymbol ArcCosDegree = F.symbol("ArcCosDegree");
  public static final ISymbol ArcCosGradian = F.symbol("ArcCosGradian");
  public static final ISymbol ArcCotDegree = F.symbol("ArcCotDegree");
  public static final ISymbol ArcCotGradian = F.symbol("ArcCotGradian");
  public static final ISymbol ArcCscDegree = F.symbol("ArcCscDegree");
  public static final ISymbol ArcCscGradian = F.symbol("ArcCscGradian");
  public static final ISymbol ArcSecDegree = F.symbol("ArcSecDegree");
  public static final ISymbol ArcSecGradian = F.symbol("ArcSecGradian");
  public static final ISymbol ArcTanDegree = F.symbol("ArcTanDegree");
  public static final ISymbol ArcTanGradian = F.symbol("ArcTanGradian");
  public static final ISymbol ArgDegree = F.symbol("ArgDegree");
  public static final ISymbol ArgGradian = F.symbol("ArgGradian");
  /**
   * The Assert heads are bare symbols here, and this class gives them no behaviour.
   */
  public static final ISymbol AssertBooleanArg = F.symbol("AssertBooleanArg");
  public static final ISymbol AssertFuzzyIntegerArg = F.symbol("AssertFuzzyIntegerArg");
  public static final ISymbol AssertFuzzyIntegerListArg = F.symbol("AssertFuzzyIntegerListArg");
  public static final ISymbol AssertIntegerArg = F.symbol("AssertIntegerArg");
  public static final ISymbol AssertListArg = F.symbol("AssertListArg");
  public static final ISymbol AssertMatrixArg = F.symbol("AssertMatrixArg");
  public static final ISymbol AssertNonNegativeList = F.symbol("AssertNonNegativeList");
  public static final ISymbol AssertNotEmptyList = F.symbol("AssertNotEmptyList");
  public static final ISymbol AssertNumberArg = F.symbol("AssertNumberArg");
  public static final ISymbol AssertNumberGreaterThan = F.symbol("AssertNumberGreaterThan");
  public static final ISymbol AssertNumberInRange = F.symbol("AssertNumberInRange");
  public static final ISymbol AssertNumericList = F.symbol("AssertNumericList");
  public static final ISymbol AssertRealNumberList = F.symbol("AssertRealNumberList");
  public static final ISymbol AssertSameDimensions = F.symbol("AssertSameDimensions");
  public static final ISymbol AssertSquareMatrix = F.symbol("AssertSquareMatrix");
  /**
   * CDFNormalDistP, Q and R are three distinct heads, not one head with an option.
   */
  public static final ISymbol CDFNormalDistP = F.symbol("CDFNormalDistP");
  public static final ISymbol CDFNormalDistQ = F.symbol("CDFNormalDistQ");
  public static final ISymbol CDFNormalDistR = F.symbol("CDFNormalDistR");
  public static final ISymbol CalcPiecewise = F.symbol("CalcPiecewise");
  public static final ISymbol CirclePointsDegree = F.symbol("CirclePointsDegree");
  public static final ISymbol CirclePointsGradian = F.symbol("CirclePointsGradian");
  /**
   * The plain trigonometric heads follow the inverse ones, each again with a Degree and a Gradian
   * twin.
   */
  public static final ISymbol SinDegree = F.symbol("SinDegree");
  public static final ISymbol SinGradian = F.symbol("SinGradian");
  public static final ISymbol CosDegree = F.symbol("CosDegree");
  public static final ISymbol CosGradian = F.symbol("CosGradian");
  public static final ISymbol TanDegree = F.symbol("TanDegree");
  public static final ISymbol TanGradian = F.symbol("TanGradian");
  public static final ISymbol CotDegree = F.symbol("CotDegree");
  public static final ISymbol CotGradian = F.symbol("CotGradian");
  public static final ISymbol SecDegree = F.symbol("SecDegree");
  public static final ISymbol SecGradian = F.symbol("SecGradian");
  public static final ISymbol CscDegree = F.symbol("CscDegree");
  public static final ISymbol CscGradian = F.symbol("CscGradian");
  public static final ISymbol SincDegree = F.symbol("SincDegree");
  public static final ISymbol SincGradian = F.symbol("SincGradian");
  /**
   * The Haversine and Gudermannian heads, and their inverses, keep the same Degree and Gradian
   * pairing.
   */
  public static final ISymbol HaversineDegree = F.symbol("HaversineDegree");
  public static final ISymbol HaversineGradian = F.symbol("HaversineGradian");
  public static final ISymbol GudermannianDegree = F.symbol("GudermannianDegree");
  public static final ISymbol GudermannianGradian = F.symbol("GudermannianGradian");
  public static final ISymbol InverseGudermannianDegree = F.symbol("InverseGudermannianDegree");
  public static final ISymbol InverseGudermannianGradian = F.symbol("InverseGudermannianGradian");
  public static final ISymbol InverseHaversineDegree = F.symbol("InverseHaversineDegree");
  public static final ISymbol InverseHaversineGradian = F.symbol("InverseHaversineGradian");
  /**
   * Cw880 and Cw heads with the same suffix, such as Cw880NormalCdf and CwNormalCdf, are separate
   * symbols with separate builders.
   */
  public static final ISymbol Cw880InvNormal = F.symbol("Cw880InvNormal");
  public static final ISymbol Cw880NormalCdf = F.symbol("Cw880NormalCdf");
  public static final ISymbol Cw880NormalPdf = F.symbol("Cw880NormalPdf");
  public static final ISymbol CwBinomialCdf = F.symbol("CwBinomialCdf");
  public static final ISymbol CwBinomialPdf = F.symbol("CwBinomialPdf");
  public static final ISymbol CwInvNormal = F.symbol("CwInvNormal");
  public static final ISymbol CwNormalCdf = F.symbol("CwNormalCdf");
  public static final ISymbol CwNormalPdf = F.symbol("CwNormalPdf");
  public static final ISymbol CwPoissonCdf = F.symbol("CwPoissonCdf");
  public static final ISymbol CwPoissonPdf = F.symbol("CwPoissonPdf");
  /**
   * CwRoundOff is a head made here; the built-in Round is reached through the Round builder at the
   * end.
   */
  public static final ISymbol CwRoundOff = F.symbol("CwRoundOff");
  public static final ISymbol CwSortAscendingBy = F.symbol("CwSortAscendingBy");
  public static final ISymbol CwSortDescendingBy = F.symbol("CwSortDescendingBy");
  public static final ISymbol CwValueComparator = F.symbol("CwValueComparator");
  /**
   * DIntegrate, DLimit, DNIntegrate, DProduct and DSum are symbols of their own, apart from the
   * Integrate and NIntegrate built from S at the end.
   */
  public static final ISymbol DIntegrate = F.symbol("DIntegrate");
  public static final ISymbol DLimit = F.symbol("DLimit");
  public static final ISymbol DNIntegrate = F.symbol("DNIntegrate");
  public static final ISymbol DProduct = F.symbol("DProduct");
  public static final ISymbol DSum = F.symbol("DSum");
  public static final ISymbol DebugPrint = F.symbol("DebugPrint");
  /**
   * Diagonalization, Nullity and NcalcMatrixPower are made by name here, and nothing in this class
   * ties them to any built-in matrix function.
   */
  public static final ISymbol Diagonalization = F.symbol("Diagonalization");
  public static final ISymbol FromDms = F.symbol("FromDms");
  public static final ISymbol GaussKronrodIntegral = F.symbol("GaussKronrodIntegral");
  public static final ISymbol ISurd = F.symbol("ISurd");
  public static final ISymbol LegendreGaussIntegral = F.symbol("LegendreGaussIntegral");
  public static final ISymbol LimFromAbove = F.symbol("LimFromAbove");
  public static final ISymbol LimFromBelow = F.symbol("LimFromBelow");
  public static final ISymbol ListTimes = F.symbol("ListTimes");
  public static final ISymbol MatrixTimes = F.symbol("MatrixTimes");
  public static final ISymbol MixedFraction = F.symbol("MixedFraction");
  public static final ISymbol Multiply = F.symbol("Multiply");
  public static final ISymbol NSign = F.symbol("NSign");
  public static final ISymbol NcalcMatrixPower = F.symbol("NcalcMatrixPower");
  public static final ISymbol NcalcOneVarStats = F.symbol("NcalcOneVarStats");
  public static final ISymbol NcalcTwoVarStats = F.symbol("NcalcTwoVarStats");
  public static final ISymbol Nullity = F.symbol("Nullity");
  public static final ISymbol NumericDerivative = F.symbol("NumericDerivative");
  public static final ISymbol NumericListQ = F.symbol("NumericListQ");
  /**
   * Percent and Permutation are made by name through F.symbol, like every field here, not taken
   * from S.
   */
  public static final ISymbol Percent = F.symbol("Percent");
  public static final ISymbol Permutation = F.symbol("Permutation");
  public static final ISymbol PowerN = F.symbol("PowerN");
  /**
   * Only the string given to F.symbol decides which symbol RandomInt is.
   */
  public static final ISymbol RandomInt = F.symbol("RandomInt");
  public static final ISymbol RealSurd = F.symbol("RealSurd");
  public static final ISymbol RombergIntegral = F.symbol("RombergIntegral");
  public static final ISymbol TiListPoints = F.symbol("TiListPoints");
  public static final ISymbol TiWeightedQuantile = F.symbol("TiWeightedQuantile");
  /**
   * The five Tvm heads sit beside the local variables pv, fv, pmt, nper and rate further down,
   * which are separate symbols.
   */
  public static final ISymbol TvmFV = F.symbol("TvmFV");
  public static final ISymbol TvmIR = F.symbol("TvmIR");
  public static final ISymbol TvmN = F.symbol("TvmN");
  public static final ISymbol TvmPV = F.symbol("TvmPV");
  public static final ISymbol TvmPmt = F.symbol("TvmPmt");
  public static final ISymbol UndefinedIntegrate = F.symbol("UndefinedIntegrate");
  /**
   * Vector is a head of its own. VectorAngle at the end comes from S, while VectorAngleDegree and
   * VectorAngleGradian are made here.
   */
  public static final ISymbol Vector = F.symbol("Vector");
  public static final ISymbol VectorAngleDegree = F.symbol("VectorAngleDegree");
  public static final ISymbol VectorAngleGradian = F.symbol("VectorAngleGradian");
  public static final ISymbol VectorCross = F.symbol("VectorCross");
  public static final ISymbol VectorDot = F.symbol("VectorDot");
  public static final ISymbol VectorTimes = F.symbol("VectorTimes");
  /**
   * The calcRate and calcRateEff heads are distinct from the local variables rate and rateeff.
   */
  public static final ISymbol calcRate = F.symbol("calcRate");
  public static final ISymbol calcRateEff = F.symbol("calcRateEff");
  public static final ISymbol calcVars = F.symbol("calcVars");
  public static final ISymbol iNewton3 = F.symbol("iNewton3");

  // local variables of the rules
  public static final ISymbol aa = F.symbol("aa");
  /**
   * Each local name yields one symbol object shared by every rule class that reads it, so two
   * rules that bind rate bind the same symbol.
   */
  public static final ISymbol approach = F.symbol("approach");
  public static final ISymbol cf = F.symbol("cf");
  /**
   * Not every local name has a pattern below: aa, dir, dx and xx, among others, appear only as
   * plain symbols.
   */
  public static final ISymbol dir = F.symbol("dir");
  public static final ISymbol dx = F.symbol("dx");
  public static final ISymbol expr = F.symbol("expr");
  /**
   * f1i, f1x, fi and fx are four distinct symbols.
   */
  public static final ISymbol f1i = F.symbol("f1i");
  public static final ISymbol f1x = F.symbol("f1x");
  public static final ISymbol fi = F.symbol("fi");
  public static final ISymbol fr = F.symbol("fr");
  public static final ISymbol fv = F.symbol("fv");
  public static final ISymbol fx = F.symbol("fx");
  public static final ISymbol icalc = F.symbol("icalc");
  /**
   * icalc and icalcold, like inew and iold, are separate symbols despite their shared stems.
   */
  public static final ISymbol icalcold = F.symbol("icalcold");
  public static final ISymbol inew = F.symbol("inew");
  public static final ISymbol intlist = F.symbol("intlist");
  public static final ISymbol iold = F.symbol("iold");
  public static final ISymbol isbeginning = F.symbol("isbeginning");
  /**
   * isbeginning and isdiscrete are among the locals that also get patterns below.
   */
  public static final ISymbol isdiscrete = F.symbol("isdiscrete");
  public static final ISymbol lower = F.symbol("lower");
  public static final ISymbol nn = F.symbol("nn");
  public static final ISymbol noweighted = F.symbol("noweighted");
  public static final ISymbol np0 = F.symbol("np0");
  public static final ISymbol nper = F.symbol("nper");
  public static final ISymbol ops = F.symbol("ops");
  public static final ISymbol period = F.symbol("period");
  public static final ISymbol pf = F.symbol("pf");
  public static final ISymbol pmt = F.symbol("pmt");
  public static final ISymbol pv = F.symbol("pv");
  public static final ISymbol rate = F.symbol("rate");
  public static final ISymbol rateeff = F.symbol("rateeff");
  public static final ISymbol sortedx = F.symbol("sortedx");
  public static final ISymbol sym = F.symbol("sym");
  public static final ISymbol tt = F.symbol("tt");
  public static final ISymbol upper = F.symbol("upper");
  public static final ISymbol val = F.symbol("val");
  /**
   * The var-prefixed names are each a separate symbol, so varmeanx and varmeany do not alias one
   * another.
   */
  public static final ISymbol varfreq = F.symbol("varfreq");
  public static final ISymbol varmean = F.symbol("varmean");
  public static final ISymbol varmeanx = F.symbol("varmeanx");
  public static final ISymbol varmeany = F.symbol("varmeany");
  public static final ISymbol vars = F.symbol("vars");
  public static final ISymbol varsumx = F.symbol("varsumx");
  public static final ISymbol varsumy = F.symbol("varsumy");
  public static final ISymbol vcount = F.symbol("vcount");
  public static final ISymbol vec = F.symbol("vec");
  public static final ISymbol xx = F.symbol("xx");

  // patterns such as rate_
  public static final IPattern approach_ = F.$p(approach);
  /**
   * Java rejects a static initializer that uses a field by simple name before its declaration, so
   * each pattern must stay below the symbol it wraps, as cf_ stays below cf.
   */
  public static final IPattern cf_ = F.$p(cf);
  /**
   * F.$p makes a blank pattern that matches any one expression and binds it to the symbol's name.
   * For example, expr_ matched against Sin[x] binds expr to Sin[x] on the rule's right side.
   */
  public static final IPattern expr_ = F.$p(expr);
  public static final IPattern fr_ = F.$p(fr);
  public static final IPattern fv_ = F.$p(fv);
  public static final IPattern isbeginning_ = F.$p(isbeginning);
  public static final IPattern isdiscrete_ = F.$p(isdiscrete);
  public static final IPattern lower_ = F.$p(lower);
  public static final IPattern nper_ = F.$p(nper);
  /**
   * ops_ matches a single expression, so a rule that wants a list of operations receives that list
   * as one argument.
   */
  public static final IPattern ops_ = F.$p(ops);
  public static final IPattern pf_ = F.$p(pf);
  /**
   * pmt_, pv_, fv_, nper_ and rate_ bind names that match the local variables pmt, pv, fv, nper
   * and rate above.
   */
  public static final IPattern pmt_ = F.$p(pmt);
  public static final IPattern pv_ = F.$p(pv);
  /**
   * rate_ and rateeff_ wrap different symbols, so a rule may name both without one binding the
   * other.
   */
  public static final IPattern rate_ = F.$p(rate);
  public static final IPattern rateeff_ = F.$p(rateeff);
  public static final IPattern sym_ = F.$p(sym);
  public static final IPattern upper_ = F.$p(upper);
  /**
   * These patterns carry no head test or default, so val_ matches any single argument of any kind.
   */
  public static final IPattern val_ = F.$p(val);

  /**
   * F.$ makes an AST whose head is the field of the same name and whose arguments are args in
   * order, so AbsVector(a, b) gives AbsVector[a, b].
   */
  public static IAST AbsVector(final IExpr... args) { return F.$(AbsVector, args); }
  /**
   * Inside these bodies, the bare name without parentheses is the field, not the method, so there
   * is no recursion.
   */
  public static IAST Approx(final IExpr... args) { return F.$(Approx, args); }
  /**
   * Called with no arguments, Java passes an empty array, so ArcSinDegree() builds the head with
   * zero arguments.
   */
  public static IAST ArcSinDegree(final IExpr... args) { return F.$(ArcSinDegree, args); }
  public static IAST ArcSinGradian(final IExpr... args) { return F.$(ArcSinGradian, args); }
  public static IAST ArcCosDegree(final IExpr... args) { return F.$(ArcCosDegree, args); }
  public static IAST ArcCosGradian(final IExpr... args) { return F.$(ArcCosGradian, args); }
  public static IAST ArcCotDegree(final IExpr... args) { return F.$(ArcCotDegree, args); }
  public static IAST ArcCotGradian(final IExpr... args) { return F.$(ArcCotGradian, args); }
  public static IAST ArcCscDegree(final IExpr... args) { return F.$(ArcCscDegree, args); }
  public static IAST ArcCscGradian(final IExpr... args) { return F.$(ArcCscGradian, args); }
  public static IAST ArcSecDegree(final IExpr... args) { return F.$(ArcSecDegree, args); }
  public static IAST ArcSecGradian(final IExpr... args) { return F.$(ArcSecGradian, args); }
  public static IAST ArcTanDegree(final IExpr... args) { return F.$(ArcTanDegree, args); }
  public static IAST ArcTanGradian(final IExpr... args) { return F.$(ArcTanGradian, args); }
  public static IAST ArgDegree(final IExpr... args) { return F.$(ArgDegree, args); }
  public static IAST ArgGradian(final IExpr... args) { return F.$(ArgGradian, args); }
  /**
   * The Assert builders only wrap their arguments. No argument count is checked here, so
   * AssertIntegerArg(x) and AssertIntegerArg(x, y) both build.
   */
  public static IAST AssertBooleanArg(final IExpr... args) { return F.$(AssertBooleanArg, args); }
  public static IAST AssertFuzzyIntegerArg(final IExpr... args) { return F.$(AssertFuzzyIntegerArg, args); }
  public static IAST AssertFuzzyIntegerListArg(final IExpr... args) { return F.$(AssertFuzzyIntegerListArg, args); }
  public static IAST AssertIntegerArg(final IExpr... args) { return F.$(AssertIntegerArg, args); }
  public static IAST AssertListArg(final IExpr... args) { return F.$(AssertListArg, args); }
  public static IAST AssertMatrixArg(final IExpr... args) { return F.$(AssertMatrixArg, args); }
  public static IAST AssertNonNegativeList(final IExpr... args) { return F.$(AssertNonNegativeList, args); }
  public static IAST AssertNotEmptyList(final IExpr... args) { return F.$(AssertNotEmptyList, args); }
  public static IAST AssertNumberArg(final IExpr... args) { return F.$(AssertNumberArg, args); }
  /**
   * AssertNumberGreaterThan and AssertNumberInRange build only the call; any bounds travel as
   * ordinary arguments.
   */
  public static IAST AssertNumberGreaterThan(final IExpr... args) { return F.$(AssertNumberGreaterThan, args); }
  public static IAST AssertNumberInRange(final IExpr... args) { return F.$(AssertNumberInRange, args); }
  public static IAST AssertNumericList(final IExpr... args) { return F.$(AssertNumericList, args); }
  public static IAST AssertRealNumberList(final IExpr... args) { return F.$(AssertRealNumberList, args); }
  public static IAST AssertSameDimensions(final IExpr... args) { return F.$(AssertSameDimensions, args); }
  public static IAST AssertSquareMatrix(final IExpr... args) { return F.$(AssertSquareMatrix, args); }
  /**
   * As with every builder here, the array goes to F.$, so the caller's order becomes the argument
   * order.
   */
  public static IAST CDFNormalDistP(final IExpr... args) { return F.$(CDFNormalDistP, args); }
  public static IAST CDFNormalDistQ(final IExpr... args) { return F.$(CDFNormalDistQ, args); }
  public static IAST CDFNormalDistR(final IExpr... args) { return F.$(CDFNormalDistR, args); }
  public static IAST CalcPiecewise(final IExpr... args) { return F.$(CalcPiecewise, args); }
  public static IAST CirclePointsDegree(final IExpr... args) { return F.$(CirclePointsDegree, args); }
  public static IAST CirclePointsGradian(final IExpr... args) { return F.$(CirclePointsGradian, args); }
  /**
   * A Degree builder and its Gradian twin differ only in head, so SinDegree(x) and SinGradian(x)
   * give SinDegree[x] and SinGradian[x].
   */
  public static IAST SinDegree(final IExpr... args) { return F.$(SinDegree, args); }
  public static IAST SinGradian(final IExpr... args) { return F.$(SinGradian, args); }
  public static IAST CosDegree(final IExpr... args) { return F.$(CosDegree, args); }
  public static IAST CosGradian(final IExpr... args) { return F.$(CosGradian, args); }
  public static IAST TanDegree(final IExpr... args) { return F.$(TanDegree, args); }
  public static IAST TanGradian(final IExpr... args) { return F.$(TanGradian, args); }
  public static IAST CotDegree(final IExpr... args) { return F.$(CotDegree, args); }
  public static IAST CotGradian(final IExpr... args) { return F.$(CotGradian, args); }
  public static IAST SecDegree(final IExpr... args) { return F.$(SecDegree, args); }
  public static IAST SecGradian(final IExpr... args) { return F.$(SecGradian, args); }
  public static IAST CscDegree(final IExpr... args) { return F.$(CscDegree, args); }
  public static IAST CscGradian(final IExpr... args) { return F.$(CscGradian, args); }
  public static IAST SincDegree(final IExpr... args) { return F.$(SincDegree, args); }
  public static IAST SincGradian(final IExpr... args) { return F.$(SincGradian, args); }
  public static IAST HaversineDegree(final IExpr... args) { return F.$(HaversineDegree, args); }
  public static IAST HaversineGradian(final IExpr... args) { return F.$(HaversineGradian, args); }
  public static IAST GudermannianDegree(final IExpr... args) { return F.$(GudermannianDegree, args); }
  public static IAST GudermannianGradian(final IExpr... args) { return F.$(GudermannianGradian, args); }
  public static IAST InverseGudermannianDegree(final IExpr... args) { return F.$(InverseGudermannianDegree, args); }
  public static IAST InverseGudermannianGradian(final IExpr... args) { return F.$(InverseGudermannianGradian, args); }
  public static IAST InverseHaversineDegree(final IExpr... args) { return F.$(InverseHaversineDegree, args); }
  public static IAST InverseHaversineGradian(final IExpr... args) { return F.$(InverseHaversineGradian, args); }
  public static IAST Cw880InvNormal(final IExpr... args) { return F.$(Cw880InvNormal, args); }
  public static IAST Cw880NormalCdf(final IExpr... args) { return F.$(Cw880NormalCdf, args); }
  public static IAST Cw880NormalPdf(final IExpr... args) { return F.$(Cw880NormalPdf, args); }
  public static IAST CwBinomialCdf(final IExpr... args) { return F.$(CwBinomialCdf, args); }
  public static IAST CwBinomialPdf(final IExpr... args) { return F.$(CwBinomialPdf, args); }
  public static IAST CwInvNormal(final IExpr... args) { return F.$(CwInvNormal, args); }
  public static IAST CwNormalCdf(final IExpr... args) { return F.$(CwNormalCdf, args); }
  public static IAST CwNormalPdf(final IExpr... args) { return F.$(CwNormalPdf, args); }
  /**
   * CwPoissonCdf and CwPoissonPdf are distinct heads, so swapping the builders swaps the head in
   * the built expression.
   */
  public static IAST CwPoissonCdf(final IExpr... args) { return F.$(CwPoissonCdf, args); }
  public static IAST CwPoissonPdf(final IExpr... args) { return F.$(CwPoissonPdf, args); }
  public static IAST CwRoundOff(final IExpr... args) { return F.$(CwRoundOff, args); }
  public static IAST CwSortAscendingBy(final IExpr... args) { return F.$(CwSortAscendingBy, args); }
  public static IAST CwSortDescendingBy(final IExpr... args) { return F.$(CwSortDescendingBy, args); }
  public static IAST CwValueComparator(final IExpr... args) { return F.$(CwValueComparator, args); }
  /**
   * DIntegrate(f, x) builds DIntegrate[f, x] with the head made here, not Integrate; the Integrate
   * builder at the end gives the built-in head.
   */
  public static IAST DIntegrate(final IExpr... args) { return F.$(DIntegrate, args); }
  public static IAST DLimit(final IExpr... args) { return F.$(DLimit, args); }
  public static IAST DNIntegrate(final IExpr... args) { return F.$(DNIntegrate, args); }
  public static IAST DProduct(final IExpr... args) { return F.$(DProduct, args); }
  public static IAST DSum(final IExpr... args) { return F.$(DSum, args); }
  public static IAST DebugPrint(final IExpr... args) { return F.$(DebugPrint, args); }
  public static IAST Diagonalization(final IExpr... args) { return F.$(Diagonalization, args); }
  public static IAST FromDms(final IExpr... args) { return F.$(FromDms, args); }
  public static IAST GaussKronrodIntegral(final IExpr... args) { return F.$(GaussKronrodIntegral, args); }
  public static IAST ISurd(final IExpr... args) { return F.$(ISurd, args); }
  public static IAST LegendreGaussIntegral(final IExpr... args) { return F.$(LegendreGaussIntegral, args); }
  /**
   * LimFromAbove(f) and LimFromBelow(f) build two different heads over the same argument.
   */
  public static IAST LimFromAbove(final IExpr... args) { return F.$(LimFromAbove, args); }
  public static IAST LimFromBelow(final IExpr... args) { return F.$(LimFromBelow, args); }
  public static IAST ListTimes(final IExpr... args) { return F.$(ListTimes, args); }
  public static IAST MatrixTimes(final IExpr... args) { return F.$(MatrixTimes, args); }
  public static IAST MixedFraction(final IExpr... args) { return F.$(MixedFraction, args); }
  public static IAST Multiply(final IExpr... args) { return F.$(Multiply, args); }
  public static IAST NSign(final IExpr... args) { return F.$(NSign, args); }
  public static IAST NcalcMatrixPower(final IExpr... args) { return F.$(NcalcMatrixPower, args); }
  /**
   * NcalcOneVarStats and NcalcTwoVarStats build only the call, and the number of lists passed is
   * not checked here.
   */
  public static IAST NcalcOneVarStats(final IExpr... args) { return F.$(NcalcOneVarStats, args); }
  public static IAST NcalcTwoVarStats(final IExpr... args) { return F.$(NcalcTwoVarStats, args); }
  public static IAST Nullity(final IExpr... args) { return F.$(Nullity, args); }
  public static IAST NumericDerivative(final IExpr... args) { return F.$(NumericDerivative, args); }
  public static IAST NumericListQ(final IExpr... args) { return F.$(NumericListQ, args); }
  public static IAST Percent(final IExpr... args) { return F.$(Percent, args); }
  public static IAST Permutation(final IExpr... args) { return F.$(Permutation, args); }
  public static IAST PowerN(final IExpr... args) { return F.$(PowerN, args); }
  public static IAST RandomInt(final IExpr... args) { return F.$(RandomInt, args); }
  public static IAST RealSurd(final IExpr... args) { return F.$(RealSurd, args); }
  public static IAST RombergIntegral(final IExpr... args) { return F.$(RombergIntegral, args); }
  public static IAST TiListPoints(final IExpr... args) { return F.$(TiListPoints, args); }
  public static IAST TiWeightedQuantile(final IExpr... args) { return F.$(TiWeightedQuantile, args); }
  /**
   * TvmFV(pv, rate) builds TvmFV[pv, rate]. Which position means what is set by the rules, not
   * here.
   */
  public static IAST TvmFV(final IExpr... args) { return F.$(TvmFV, args); }
  public static IAST TvmIR(final IExpr... args) { return F.$(TvmIR, args); }
  public static IAST TvmN(final IExpr... args) { return F.$(TvmN, args); }
  public static IAST TvmPV(final IExpr... args) { return F.$(TvmPV, args); }
  public static IAST TvmPmt(final IExpr... args) { return F.$(TvmPmt, args); }
  public static IAST UndefinedIntegrate(final IExpr... args) { return F.$(UndefinedIntegrate, args); }
  /**
   * Vector(a, b, c) builds Vector[a, b, c] with the head made here, which is not List.
   */
  public static IAST Vector(final IExpr... args) { return F.$(Vector, args); }
  public static IAST VectorAngleDegree(final IExpr... args) { return F.$(VectorAngleDegree, args); }
  public static IAST VectorAngleGradian(final IExpr... args) { return F.$(VectorAngleGradian, args); }
  public static IAST VectorCross(final IExpr... args) { return F.$(VectorCross, args); }
  public static IAST VectorDot(final IExpr... args) { return F.$(VectorDot, args); }
  public static IAST VectorTimes(final IExpr... args) { return F.$(VectorTimes, args); }
  /**
   * calcRate builds with the calcRate head, distinct from the local rate and its pattern rate_.
   */
  public static IAST calcRate(final IExpr... args) { return F.$(calcRate, args); }
  public static IAST calcRateEff(final IExpr... args) { return F.$(calcRateEff, args); }
  public static IAST calcVars(final IExpr... args) { return F.$(calcVars, args); }
  /**
   * A head added above gets no builder until one is written here, since builders are plain
   * methods.
   */
  public static IAST iNewton3(final IExpr... args) { return F.$(iNewton3, args); }

  // Symja functions that F names only as symbols
  public static IAST AllTrue(final IExpr... args) { return F.$(S.AllTrue, args); }
  /**
   * Heads here come from S, not from this class's fields, so AnyTrue(list, f) builds with
   * S.AnyTrue.
   */
  public static IAST AnyTrue(final IExpr... args) { return F.$(S.AnyTrue, args); }
  public static IAST CirclePoints(final IExpr... args) { return F.$(S.CirclePoints, args); }
  /**
   * For builds a For call with the given parts in order and does not evaluate it.
   */
  public static IAST For(final IExpr... args) { return F.$(S.For, args); }
  /**
   * Integrate and NIntegrate here differ from the DIntegrate and DNIntegrate heads above, so
   * picking the wrong builder changes which rules match.
   */
  public static IAST Integrate(final IExpr... args) { return F.$(S.Integrate, args); }
  public static IAST MatrixQ(final IExpr... args) { return F.$(S.MatrixQ, args); }
  /**
   * MatrixQ and MatrixRank use S heads, unlike AssertMatrixArg and Nullity above.
   */
  public static IAST MatrixRank(final IExpr... args) { return F.$(S.MatrixRank, args); }
  public static IAST NIntegrate(final IExpr... args) { return F.$(S.NIntegrate, args); }
  /**
   * Round wraps S.Round; CwRoundOff above is a separate head with its own builder.
   */
  public static IAST Round(final IExpr... args) { return F.$(S.Round, args); }
  /**
   * SortBy builds the S head, while CwSortAscendingBy and CwSortDescendingBy above build heads
   * made here.
   */
  public static IAST SortBy(final IExpr... args) { return F.$(S.SortBy, args); }
  /**
   * TimesBy comes from S; ListTimes, MatrixTimes and VectorTimes above are separate heads.
   */
  public static IAST TimesBy(final IExpr... args) { return F.$(S.TimesBy, args); }
  /**
   * VectorAngle(u, v) builds with S.VectorAngle, while the Degree and Gradian variants above use
   * symbols made here.
   */
  public static IAST VectorAngle(final IExpr... args) { return F.$(S.VectorAngle, args); }
  public static IAST VectorQ(final IExpr... args) { return F.$(S.VectorQ, args); }
  /**
   * Which(c1, v1, c2, v2) builds Which[c1, v1, c2, v2]. Pairing conditions with values is up to
   * the caller, and nothing here checks for an even count.
   */
  public static IAST Which(final IExpr... args) { return F.$(S.Which, args); }
}
