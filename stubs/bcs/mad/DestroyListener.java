// Stand-in for the bcs.mad ad service, which cannot be had: nothing calls it.
package bcs.mad;

public interface DestroyListener {
}
