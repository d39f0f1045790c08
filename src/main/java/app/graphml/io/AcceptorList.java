package app.graphml.io;

import java.util.ArrayList;

/**
 * Collects the acceptors a read filled; they are added once the read's queue runs.
 */
class AcceptorList extends ArrayList
{
}
