// Stand-in for a library plan holder (type only).
package app.plan

class PlanHolder
