// Plain stand-in for the Play in-app review info (the service is not rebuilt here).
package e.b.a.c.a.a;

public class b_2 {
}
