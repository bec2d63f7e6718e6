// Stand-in for Glide's AppGlideModule (minified D0.a_2), the application's Glide module base class.
package D0;

import com.bumptech.glide.module.AppGlideModule;

public abstract class a_2 extends AppGlideModule {
}
