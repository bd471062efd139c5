// Stand-in for the app engine that loads the plug-in: a queue that a channel's handler runs on; here the handler runs on the sender's thread.
package queue

class BackgroundQueue
