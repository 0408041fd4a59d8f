package function;

/**
 * An action with no argument that gives back its result.
 */
public interface ClickAction {
    Object invoke();
}
