/*
 * Handles every HTTP method on /rt by running a worker built from the request's rtId and its
 * numeric clientId.
 */
package li.rudin.rt.servlet;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import li.rudin.rt.servlet.worker.RTWorker;

@WebServlet("/rt")
public class RTServlet extends HttpServlet {
	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) {
		// parseInt throws NumberFormatException if clientId is missing or not a number, and this
		// happens before any worker is built.
		new RTWorker(req, resp, req.getParameter("rtId"), Integer.parseInt(req.getParameter("clientId"))).run();
	}
}
