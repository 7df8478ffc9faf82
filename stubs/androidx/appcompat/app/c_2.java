// Stand-in for androidx.appcompat.app.AppCompatActivity, under the short name c_2 its caller uses.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class c_2 extends FragmentActivity {
}
