/*
 * Actions a key can trigger instead of inserting text, such as cursor moves.
 */
package app.calc.keyboard;

public enum KeyAction {
    moveLeft,
    moveRight,
    delete,
    deleteAll,
    enter,
    moveUp,
    moveDown,
    moveToNextPlaceholder, showMatrixMenu, showInsertMatrix, showInsertSystemEquations

}
