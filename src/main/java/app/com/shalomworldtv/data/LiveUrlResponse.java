/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package app.com.shalomworldtv.data;

public class LiveUrlResponse {

}
