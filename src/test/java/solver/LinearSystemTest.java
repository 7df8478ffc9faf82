/*
 * LinearSystem turns coefficient rows, with the right-hand side last in each row, into the text of
 * a Solve call. Each coefficient is wrapped in parentheses, and the unknowns are named x, y, z by
 * the number of coefficient columns, not by the number of rows.
 */
package solver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LinearSystemTest {

    @Test
    public void coefficientRowsBecomeASolveCall() {
        assertEquals("Solve({(2)*x+(3)*y==5,(1)*x+(-1)*y==1},{x,y})",
                new LinearSystem(new String[][]{{"2", "3", "5"}, {"1", "-1", "1"}}).toString());
        // two equations in three unknowns name all three
        assertEquals("Solve({(1)*x+(1)*y+(1)*z==6,(1)*x+(-1)*y+(2)*z==5},{x,y,z})",
                new LinearSystem(new String[][]{{"1", "1", "1", "6"}, {"1", "-1", "2", "5"}}).toString());
    }
}
