// Stand-in for DataStore's actor message.
package store;

public class Message {
}
