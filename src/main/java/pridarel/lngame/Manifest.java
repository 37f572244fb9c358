/*
 * Exposes one permission name as a string constant under a nested permission class.
 */
package pridarel.lngame;

public final class Manifest {
    public static final class permission {
        public static final String lngame = "getui.permission.GetuiService.pridarel.lngame";
    }
}
