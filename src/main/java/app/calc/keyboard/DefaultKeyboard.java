/*
 * Builds one shared keyboard layout when the class is initialized. buildLayout creates eight rows,
 * each a list of KeyboardButtons made with KeyboardButtonBuilder, and wraps them in a
 * KeyboardLayout stored in the static layout field. Each button binds KeyInfo entries to layers
 * such as Main, Shift and Alpha. A KeyInfo holds either text to insert, often a LaTeX template
 * with markers such as #0, #@ or #?, or a KeyAction for editing and menus. The first four rows get
 * a smaller row weight than the four digit rows.
 */
package app.calc.keyboard;

import com.soltavik.calculator.free.R;

import java.util.ArrayList;
import java.util.List;

import export.ExportContent;

/**
 * Represents the default keyboard layout
 */
public class DefaultKeyboard {
    /**
     * Assigned at the end of buildLayout during static initialization; it is public and not final,
     * so other code can replace it.
     */
    public static KeyboardLayout layout;

    /**
     * Row weight for the four upper function rows. Both weight fields must stay above the static
     * block: static initializers run in textual order, and buildLayout would otherwise read 0.
     */
    private static float smallRowWeight = 0.8f;
    /**
     * Row weight for the four digit and operator rows.
     */
    private static float largeRowWeight = 1f;

    static {
        // Runs once, when the class is initialized, so layout is set before any read of it.
        buildLayout();
    }

    private static void buildLayout() {
        // Row order in this list is the order that KeyboardLayout.getRows returns.
        List<KeyboardLayout.KeyRow> rows = new ArrayList<KeyboardLayout.KeyRow>();
        // ######## Operator row ########
        List<KeyboardButton> operatorRow = new ArrayList<>();

        // Matrix key: Main shows a LaTeX 2x2 matrix of black squares and triggers
        // showInsertMatrix, and Shift shows the text MTRX and triggers showMatrixMenu. Neither
        // layer inserts text, so both KeyInfos have a null text.
        operatorRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromLatex("\\begin{bmatrix}\n" +
                        "\\blacksquare & \\blacksquare \\\\ \\blacksquare & \\blacksquare \\end{bmatrix}"), KeyAction.showInsertMatrix))
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("MTRX"), KeyAction.showMatrixMenu))
                .build());

        // Main shows a LaTeX system of two equations and triggers showInsertSystemEquations; Shift
        // inserts a log10 operator template and Alpha inserts the letter a.
        operatorRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("log"), "\\operatorname{log10}(#0)"))
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("a"), "a"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromLatex("\\begin{cases}\n" +
                        "\\blacksquare = \\blacksquare \\\\ \\blacksquare = \\blacksquare \\end{cases}"), KeyAction.showInsertSystemEquations)).build());
        // The arrow keys use KeyInfo's int constructor, so the drawable resource is stored as the
        // position and the label stays the NULL-format default.
        operatorRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Navigation)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(R.drawable.baseline_arrow_back_24, KeyAction.moveLeft)).build());
        operatorRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Navigation)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(R.drawable.baseline_arrow_forward_24, KeyAction.moveRight)).build());

        // Integral key: Main inserts a definite integral with bound and integrand markers, and
        // Shift inserts a derivative template. Ext1 inserts an indefinite integral; its label is a
        // plain String and therefore becomes a LATEX label.
        operatorRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Shift,
                        new KeyboardButton.KeyInfo(ExportContent.fromText("d/dx"), "\\frac{d}{dx}(#0)"))
                .bind(KeyboardButton.Layer.Main,
                        new KeyboardButton.KeyInfo(ExportContent.fromText("∫dx"), "\\int_{#0}^{#0} \\placeholder{#0} d x "))
                .bind(KeyboardButton.Layer.Ext1, new KeyboardButton.KeyInfo("\\int d x", "\\int \\placeholder{#0} d x "))
                .build());

        // Main inserts x. Shift and Alpha insert sum and product templates whose lower bound
        // starts with x= followed by an empty placeholder.
        operatorRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("Σ"), "\\sum^{\\placeholder{#0}}_{x=\\placeholder{}} (\\placeholder{})"))
                .bind(KeyboardButton.Layer.Alpha,
                        new KeyboardButton.KeyInfo(ExportContent.fromText("∏"), "\\prod^{\\placeholder{#0}}_{x=\\placeholder{}} (\\placeholder{})"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo("x", "x"))
                .build());

        // The operator row is added only after its six buttons, while later rows are added empty
        // and filled afterwards. Both ways work because KeyRow keeps the list reference.
        rows.add(new KeyboardLayout.KeyRow(operatorRow, smallRowWeight));

        // ######## Equations row ########
        List<KeyboardButton> equationRow = new ArrayList();
        rows.add(new KeyboardLayout.KeyRow(equationRow, smallRowWeight));

        // The fraction key gets a fixed index. Buttons without setIndex keep the builder's default
        // 0, so several buttons in this layout share index 0.
        equationRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary).setIndex(R.id.btn_fraction)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo("\\frac{\\blacksquare}{\\blacksquare}", "\\frac{#@}{#?}"))
                .build());
        // Roots: Main is the square root and Shift the cube root; the labels are plain Strings, so
        // KeyInfo treats them as LaTeX.
        equationRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo("\\sqrt[3]{\\blacksquare}", "\\sqrt[3]{#0}"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo("\\sqrt{\\blacksquare}", "\\sqrt{#0}"))
                .build());
        // Power keys use HTML labels with superscripts; their templates start with #@, the same
        // marker the fraction numerator uses.
        equationRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromHtml("∎<sup><small>3</small></sup>"), "#@^{3}"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromHtml("∎<sup><small>2</small></sup>"), "#@^{2}"))
                .build());
        // Main is a general power with #@ as base and #? as exponent, and Shift is an nth root.
        // Each button in this row binds Main and at most one other layer.
        equationRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo("\\sqrt[\\blacksquare]{\\blacksquare}", "\\sqrt[#?]{#0}"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromHtml("∎<sup><small>∎</small></sup>"), "#@^{#?}"))
                .build());
        // Main inserts a log with a chosen base and an empty placeholder argument; Shift inserts
        // 10 raised to the #@ marker.
        equationRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromHtml("10<sup><small>∎</small></sup>"), "10^{#@}"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromHtml("log<sub><small>∎</small></sub>∎"), "\\log_{#0}(\\placeholder{})"))
                .build());
        // Both layers use the #? marker; the Shift label is a plain String and so becomes a LATEX
        // label.
        equationRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo("\\bold{e}^{\\blacksquare}", "e^{#?}"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("ln"), "\\ln{#?}"))
                .build());

        // ######## Trigonometry row ########
        List<KeyboardButton> trigonometryRow = new ArrayList<>();
        // Despite its name, this row also holds comparison, reciprocal, factorial and letter keys.
        rows.add(new KeyboardLayout.KeyRow(trigonometryRow, smallRowWeight));

        // The only button in this layout that binds all five layers: Main =, Shift <, Alpha >,
        // Ext1 \ge and Ext2 \le.
        trigonometryRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText(">"), ">"))
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("<"), "<"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("="), "="))
                .bind(KeyboardButton.Layer.Ext1, new KeyboardButton.KeyInfo(ExportContent.fromLatex("\\ge"), "\\ge"))
                .bind(KeyboardButton.Layer.Ext2, new KeyboardButton.KeyInfo(ExportContent.fromLatex("\\le"), "\\le"))
                .build());
        // Binds only Alpha, so getAction returns null for the Main and Shift layers of this key.
        trigonometryRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("b"), "b"))
                .build());
        // Main inserts a -1 power after the #@ marker, Shift inserts a factorial sign and Alpha
        // inserts the letter c.
        trigonometryRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("c"), "c"))
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("x!"), "!"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromHtml("∎<sup><small>-1</small></sup>"), "#@^{-1}"))
                .build());
        // The three trigonometric keys carry fixed indices. Each inserts its function around a #0
        // marker on Main and the inverse on Shift, with a single letter on Alpha.
        trigonometryRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary).setIndex(R.id.btn_sin)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("d"), "d"))
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromHtml("sin<sup><small>-1</small></sup>"), "\\sin^{-1}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("sin"), "\\sin(#0)"))
                .build());
        trigonometryRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary).setIndex(R.id.btn_cos)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("k"), "k"))
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromHtml("cos<sup><small>-1</small></sup>"), "\\cos^{-1}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("cos"), "\\cos(#0)"))
                .build());
        trigonometryRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary).setIndex(R.id.btn_tan)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("f"), "f"))
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromHtml("tan<sup><small>-1</small></sup>"), "\\tan^{-1}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("tan"), "\\tan(#0)")).build());

        // ######## Misc row ########

        List<KeyboardButton> miscRow = new ArrayList();
        // Added empty and filled below, like the equation and trigonometry rows.
        rows.add(new KeyboardLayout.KeyRow(miscRow, smallRowWeight));

        miscRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText(","), ","))
                .build());
        // Main inserts \angle and Alpha inserts i, each followed by a space; both labels are plain
        // Strings and so become LATEX labels.
        miscRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo("\\angle", "\\angle "))
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo("\\bold{i}", "i "))
                .build());
        // The parenthesis keys carry fixed indices; Shift on this one inserts absolute value bars
        // around a #0 placeholder.
        miscRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary).setIndex((R.id.btn_open_parenthese))
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("x"), "x"))
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("|∎|"), "\\left|\\placeholder{#0}\\right|"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("("), "(")).build());
        miscRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary).setIndex((R.id.btn_close_parentheses))
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("y"), "y"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText(")"), ")")).build());
        // The brace keys insert the escaped forms \{ and \}, while their Alpha layers insert the
        // letters z and m.
        miscRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("z"), "z"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("{"), "\\{")).build());
        miscRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Secondary)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("m"), "m"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("}"), "\\}")).build());

        // ######## First row ########
        List<KeyboardButton> numberRow1 = new ArrayList<KeyboardButton>();
        // The digit rows use largeRowWeight, so each weighs 1.25 times an upper row (1.0 / 0.8).
        rows.add(new KeyboardLayout.KeyRow(numberRow1, largeRowWeight));

        // Digit keys are in the Main group with a fixed index and insert the digit itself.
        numberRow1.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_seven)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("7"), "7")).build());
        numberRow1.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_eight)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("8"), "8")).build());
        numberRow1.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_nine)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("9"), "9")).build());

        // Delete and Clear have groups of their own. Delete uses a drawable position, while Clear
        // shows the text CLR and triggers deleteAll.
        numberRow1.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Delete).setIndex(R.id.btn_delete)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(R.drawable.baseline_backspace_24, KeyAction.delete)).build());
        numberRow1.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Clear).setIndex(R.id.btn_clear)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("CLR"), KeyAction.deleteAll)).build());

        // ######## Second row ########
        List<KeyboardButton> numberRow2 = new ArrayList<>();
        rows.add(new KeyboardLayout.KeyRow(numberRow2, largeRowWeight));

        // Shift on 4, 5 and 6 inserts Re, Im and Arg operator templates around a #0 marker.
        numberRow2.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_four)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("Re"), "\\operatorname{Re}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("4"), "4")).build());
        numberRow2.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_five)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("Im"), "\\operatorname{Im}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("5"), "5")).build());
        numberRow2.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_six)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("Arg"), "\\operatorname{Arg}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("6"), "6")).build());

        // Multiply and divide are in the Operator group. Main inserts \times or \div followed by a
        // space, and Shift and Alpha insert two-argument operator templates with a #0 marker and
        // an empty placeholder.
        numberRow2.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Operator).setIndex(R.id.btn_mul)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("nPr"), "\\operatorname{nPr}(#0,\\placeholder{})"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("×"), "\\times "))
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("GCD"), "\\operatorname{GCD}(#0,\\placeholder{})"))
                .build());
        numberRow2.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Operator).setIndex(R.id.btn_div)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("nCr"), "\\operatorname{nCr}(#0,\\placeholder{})"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("÷"), "\\div "))
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("LCM"), "\\operatorname{LCM}(#0,\\placeholder{})"))
                .build());

        // ######## Third row ########
        List<KeyboardButton> numberRow3 = new ArrayList<>();
        rows.add(new KeyboardLayout.KeyRow(numberRow3, largeRowWeight));
        // Only 1 binds Shift in this row, to Conj; 2 and 3 bind Main alone.
        numberRow3.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_one)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("Conj"), "\\operatorname{Conj}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("1"), "1")).build());
        numberRow3.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_two)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("2"), "2")).build());
        numberRow3.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_three)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("3"), "3")).build());
        // Plus and minus bind Shift to Pol and Rec and Alpha to Ceil and Floor; unlike Pol, Rec
        // also puts #0 in its second placeholder.
        numberRow3.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Operator).setIndex(R.id.btn_plus)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("Pol"), "\\operatorname{Pol}(#0,\\placeholder{})"))
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("Ceil"), "\\operatorname{Ceil}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("+"), "+")).build());
        numberRow3.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Operator).setIndex(R.id.btn_minus)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("Rec"), "\\operatorname{Rec}(#0,\\placeholder{#0})"))
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo(ExportContent.fromText("Floor"), "\\operatorname{Floor}(#0)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("-"), "-")).build());

        // ######## Number row ########
        List<KeyboardButton> numberRow = new ArrayList<>();
        rows.add(new KeyboardLayout.KeyRow(numberRow, largeRowWeight));
        // Shift on 0 inserts RanReal with a fixed argument of 1 and no marker.
        numberRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_zero)
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("Ran#"), "\\operatorname{RanReal}(1)"))
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("0"), "0")).build());

        numberRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_decimal_separator)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("."), "."))
                .bind(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo(ExportContent.fromText("RanInt"), "\\operatorname{RanInt}(#@,#0)"))
                .build());
        // Shift binds pi through bindWithIndex, which gives that KeyInfo btn_pi as its secondary
        // position while the button keeps btn_mul_ten_pow. Alpha inserts e, and Main inserts ×10
        // raised to the #0 marker.
        numberRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_mul_ten_pow)
                .bind(KeyboardButton.Layer.Alpha, new KeyboardButton.KeyInfo("\\bold{e}", "e "))
                .bindWithIndex(KeyboardButton.Layer.Shift, new KeyboardButton.KeyInfo("\\bold{\\pi}", "\\pi "), R.id.btn_pi)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromHtml("×10<sup><small>x</small></sup>"), "\\times 10^{#0}"))
                .build());
        // Ans inserts \ans followed by a space; the EXE key below is in the Operator group and
        // triggers enter rather than inserting text.
        numberRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Main).setIndex(R.id.btn_ans)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("Ans"), "\\ans ")).build());
        numberRow.add(new KeyboardButtonBuilder().setGroup(KeyGroup.Operator).setIndex(R.id.btn_exec)
                .bind(KeyboardButton.Layer.Main, new KeyboardButton.KeyInfo(ExportContent.fromText("EXE"), KeyAction.enter)).build());

        // Wraps the shared rows list. With four rows at 0.8 and four at 1.0, getTotalWeight
        // returns about 7.2, and each row's getTotalKeyWeight equals its key count: 6 for the
        // upper rows and 5 for the digit rows.
        layout = new KeyboardLayout(rows);
    }
}
