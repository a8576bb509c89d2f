/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package cast.mirror.com.castmirror;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="cast.mirror.com.castmirror.permission.C2D_MESSAGE";
    }
}
