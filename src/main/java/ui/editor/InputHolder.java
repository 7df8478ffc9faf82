/*
 * Contract for argument editors: validation, root view, JSON state, reset, value text and edit
 * listener.
 */
package ui.editor;

import android.view.View;

import json.JsonException;
import json.JsonObject;

public interface InputHolder<T> {
    boolean validate();

    View getView();

    void saveState(JsonObject data) throws JsonException;

    void clear();

    String getValue();

    void setListener(ValueListener listener);
}
