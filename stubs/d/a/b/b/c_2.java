/*
 * Stand-in for the VPN SDK's result callback (com.anchorfree.hydrasdk, obfuscated name kept): the
 * SDK hands a call's result to a(result).
 */
package d.a.b.b;

public interface c_2<T> {
    void a(T result);
}
