package app.di;

/**
 * Extended by ActivityRetainedComponentImpl, which supplies activity builders and the retained
 * object.
 */
public abstract class ActivityRetainedComponentBase implements V2.b_2, a3.a_2.a_3, a3.b_2.d_2, c3.a_2 {

}
