package app.di;

/**
 * This is the application-level type: Builder.build() returns it and AppComponentImpl extends it.
 */
public abstract class ServiceComponent implements AppInjector, W2.a_2.a_3, a3.b_2.b_3, a3.h_2.a_2, c3.a_2 {
}
