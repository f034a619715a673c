// Stand-in for an obfuscated library class SplashActivity calls in onCreate (nd0, no
// named twin): F(boolean) sets a flag, c() marks it initialized; nothing else happens.
package unnamed;

public class nd0 {
    public static boolean flag;
    public static boolean initialized;

    public static void F(boolean value) {
        flag = value;
    }

    public static void c() {
        initialized = true;
    }
}
