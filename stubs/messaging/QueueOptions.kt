// Stand-in for the app engine that loads the plug-in: the options of a background queue.
package messaging

class QueueOptions
