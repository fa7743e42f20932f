package listeners

/**
 * Marks the host activity that settings screens hand their actions to.
 */
interface ActionListener
