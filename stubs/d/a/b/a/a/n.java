/*
 * Stand-in for the VPN SDK's protocol enum (com.anchorfree.hydrasdk, obfuscated name kept).
 */
package d.a.b.a.a;

public enum n {
    HYDRA_TCP
}
