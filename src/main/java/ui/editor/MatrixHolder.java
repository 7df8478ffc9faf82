/*
 * Edits a matrix argument as a TableLayout grid of child editors, one per cell, each built for an
 * AnyArgument. bind rebuilds the grid to the argument's row and column counts and restores cells
 * by position from saved JSON. The rows list holds the editors in the same row-major shape as the
 * table. Validation, clearing and the listener fan out over every cell, and getValue nests the
 * cell values in braces.
 */
package ui.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.core.view.ViewCompat;

import com.soltavik.calculator.free.R;

import java.util.ArrayList;
import java.util.List;

import app.calc.argument.AnyArgument;
import app.calc.argument.MatrixArgument;
import calc.wizard.FunctionWizardFragment;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class MatrixHolder extends BaseHolder<MatrixArgument> implements InputHolder<MatrixArgument> {
    /**
     * The outer list holds rows and each inner list holds cells in column order, mirroring the
     * TableRows in tableLayout.
     */
    private final List<List<InputHolder<?>>> rows = new ArrayList<>();
    private final TableLayout tableLayout;
    private MatrixArgument model;
    private ValueListener listener;

    public MatrixHolder(View itemView) {
        super(itemView);
        this.tableLayout = (TableLayout) itemView.findViewById(R.id.matrix_view);
        tableLayout.setId(ViewCompat.generateViewId());
    }

    private List<List<InputHolder<?>>> getRows() {
        return rows;
    }

    @Override
    public boolean validate() {
        // Row-major scan that stops at the first failing cell.
        for (List<InputHolder<?>> row : rows) {
            for (InputHolder holder : row) {
                if (!holder.validate()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void saveState(JsonObject data) throws JsonException {
        super.saveState(data);
        JsonArray matrixValue = new JsonArray();
        data.putInt("row", rows.size());
        // The column count is read from the first row, since bind gives every row the same width;
        // a grid with no rows saves 0 by 0.
        data.putInt("column", rows.size() > 0 ? rows.get(0).size() : 0);
        data.put("matrix_value", matrixValue);
        for (List<InputHolder<?>> row : rows) {
            JsonArray rowValue = new JsonArray();
            matrixValue.put(rowValue);
            for (InputHolder<?> holder : row) {
                JsonObject singleValue = new JsonObject();
                holder.saveState(singleValue);
                rowValue.put(singleValue);
            }
        }
    }

    @Override
    public void clear() {
        for (List<InputHolder<?>> row : rows) {
            for (InputHolder holder : row) {
                holder.clear();
            }
        }
    }

    @Override
    public String getValue() {
        List<List<InputHolder<?>>> rows = getRows();
        final StringBuilder matrix = new StringBuilder("{");
        // Every cell is written, empty ones included, so the shape is preserved: a 2×2 grid
        // holding a, b, c, d gives "{{a,b},{c,d}}", and a grid with no rows gives "{}".
        for (int rowIndex = 0, rowsSize = rows.size(); rowIndex < rowsSize; rowIndex++) {
            if (rowIndex != 0) matrix.append(",");
            List<InputHolder<?>> row = rows.get(rowIndex);
            final StringBuilder rowString = new StringBuilder("{");

            for (int columnIndex = 0; columnIndex < row.size(); columnIndex++) {
                if (columnIndex != 0) rowString.append(",");
                rowString.append(row.get(columnIndex).getValue());
            }
            matrix.append(rowString.append("}"));
        }
        return matrix.append("}").toString();
    }

    @Override
    public void setListener(ValueListener listener) {
        // Kept so that cells created by a later bind get the same listener.
        this.listener = listener;
        for (List<InputHolder<?>> row : rows) {
            for (InputHolder holder : row) {
                holder.setListener(listener);
            }
        }
    }

    public void bind(MatrixArgument matrixArgument, JsonObject savedState) {
        this.model = matrixArgument;
        JsonArray matrixValue = null;
        if (savedState != null) {
            try {
                matrixValue = savedState.getJsonArray("matrix_value");
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }

        // Old rows and their editors are discarded before the rebuild, so rows matches the new
        // dimensions.
        tableLayout.removeAllViews();
        rows.clear();
        for (int i = 0; i < matrixArgument.getRow(); i++) {
            final TableRow row = new TableRow(tableLayout.getContext());
            List<InputHolder<?>> holders = new ArrayList<>();
            rows.add(holders);
            // The row is attached to the table before its cells are created inside it.
            tableLayout.addView(row);
            JsonArray rowValue = null;
            // Saved rows and cells are looked up by index. Any position beyond the saved data, or
            // an unreadable entry, gets null state and the cell's defaults, so a grid that has
            // grown since saving keeps its old top-left values.
            if (matrixValue != null && i < matrixValue.length()) {
                try {
                    rowValue = matrixValue.getJsonArray(i);
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; j < matrixArgument.getColumn(); j++) {
                JsonObject singleValue = null;
                if (rowValue != null && j < rowValue.length()) {
                    try {
                        singleValue = rowValue.getJsonObject(j);
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }
                InputHolder holder = FunctionWizardFragment.createArgumentView(LayoutInflater.from(tableLayout.getContext()),
                        row, new AnyArgument(), singleValue);
                holder.setListener(listener);
                holders.add(holder);
            }
        }
    }

    public MatrixArgument getModel() {
        return model;
    }
}
