// Stand-in for the match-event reporter type a MatchDelegate carries; nothing here calls it.
package reporting

interface ReportMatchEvent
