// Stand-in for androidx.appcompat.app.AppCompatActivity (minified c_2), with ComponentActivity's minified members
// (androidx.activity.h_2).
package androidx.appcompat.app;

public class c_2 extends AppCompatActivity implements androidx.activity.h_2 {

    public c_2() {
        super();
    }
}
