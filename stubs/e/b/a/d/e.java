// Plain stand-in for the User Messaging Platform's form error (the consent service is not
// rebuilt here).
package e.b.a.d;

public interface e {
    int a();

    String b();
}
