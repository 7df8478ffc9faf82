package table;

/**
 * The parser mode of a table body, where & ends a cell and \\ ends a row.
 */
public class TableMode {
}
