package app.di;

/**
 * Extended by ViewModelComponentImpl, which maps view-model class names to their providers.
 */
public abstract class ViewModelComponentBase implements V2.e_2, Z2.c_2.c_3, c3.a_2 {

}
