// Stand-ins for the types TaskChannel holds, which nothing here calls: its config, the sink of its
// events and the entries of its queue.
package unnamed

interface ChannelConfig

interface EventSink

class QueueEntry
