/*
 * Plain view with no drawing or state of its own; every constructor calls an init method whose
 * body is empty.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GutterView extends View {
    public GutterView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public GutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null, -1);
    }

    public GutterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

    }

}
