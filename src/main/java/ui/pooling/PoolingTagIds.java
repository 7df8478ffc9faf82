/*
 * Integer keys under which the pooling code stores view tags.
 */
package ui.pooling;

public final class PoolingTagIds {
    public static final int is_pooling_container_tag = 2131296675;
    public static final int pooling_container_listener_holder_tag = 2131296856;
}
