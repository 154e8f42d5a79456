package inject

/** Activity-injection entry point object handed out by the singleton component. */
class Injector
