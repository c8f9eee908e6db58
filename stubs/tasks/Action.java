// Stand-in for a task the measurement worker runs.
package tasks;

public interface Action {
    void checkForeground();
}
