// Plain stand-in for the User Messaging Platform's request parameters (the consent service is
// not rebuilt here).
package e.b.a.d;

public class d_2 {
    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
