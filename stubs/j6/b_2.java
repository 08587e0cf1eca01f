/*
 * Stand-in for the remote-config client that RemoteConfiguration holds. No remote-config or ad
 * service is rebuilt here, so it fetches nothing.
 */
package j6;

public class b_2 {
}
