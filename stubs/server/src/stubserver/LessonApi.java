/*
 * Part of the backend stand-in (stubs/server): the endpoints of one area of the app.
 */
package stubserver;

class LessonApi {
    static void register(BackendServer s) {
    }
}
