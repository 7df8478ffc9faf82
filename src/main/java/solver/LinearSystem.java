/*
 * Turns a matrix of coefficient strings into solver input text, naming the unknowns x, y, z, t, u,
 * v, w in column order.
 */
package solver;

public class LinearSystem extends Expression {
    /**
     * The array is stored as given, not copied, so later edits to it show up in format.
     */
    private final String[][] coefficients;

    public LinearSystem(String[][] coefficients) {
        this.coefficients = coefficients;
    }

    // Builds Solve({(a)*x+(b)*y==c,...},{x,y,...}); the last column of each row is the right-hand side
    @Override
    public String format() {
        // Example: {{"2","3","5"},{"1","-1","0"}} gives
        // Solve({(2)*x+(3)*y==5,(1)*x+(-1)*y==0},{x,y}), and an empty matrix gives Solve({},{}).
        StringBuilder sb = new StringBuilder();
        sb.append("Solve(");
        sb.append("{");

        String[][] mat = coefficients;
        int rows = mat.length;
        // The column count comes from the first row alone, and every row is read up to that width.
        int cols = mat.length > 0 ? mat[0].length : 0;

        // Only seven letters exist, so a matrix with more than eight columns makes charAt throw
        // StringIndexOutOfBoundsException.
        String get_var_name = "xyztuvw";

        for(int i = 0; i < rows; i++) {
            for(int j = 0; j < cols - 1; j++) {
                sb.append("(");
                sb.append(coefficients[i][j]);
                sb.append(")");
                sb.append("*");
                sb.append(get_var_name.charAt(j));

                if(j != cols - 2) {
                    sb.append("+");
                }
            }

            sb.append("==");
            sb.append(coefficients[i][cols - 1]);

            if(i != rows - 1) {
                sb.append(",");
            }
        }

        sb.append("}");
        sb.append(",");
        sb.append("{");

        // The unknown list has one letter per coefficient column, excluding the right-hand side.
        for(int j = 0; j < cols - 1; j++) {
            sb.append(get_var_name.charAt(j));

            if(j != cols - 2) {
                sb.append(",");
            }
        }

        sb.append("}");
        sb.append(")");

        return sb.toString();
    }
}
